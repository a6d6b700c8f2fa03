package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

/**
 * Modèle des favoris relatifs aux grilles en cours de création.
 */
interface KNBetFavoritesModelProtocol
