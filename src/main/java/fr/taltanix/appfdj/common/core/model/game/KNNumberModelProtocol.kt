package fr.taltanix.appfdj.common.core.model.game

/**
 * Declares no members; implementing types are only tagged by it.
 */
interface KNNumberModelProtocol
