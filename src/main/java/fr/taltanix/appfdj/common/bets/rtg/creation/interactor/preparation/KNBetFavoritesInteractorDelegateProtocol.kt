package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

/**
 * Protocole définissant les interactions possibles de la view vers les actions
 *
 */
internal interface KNBetFavoritesInteractorDelegateProtocol
