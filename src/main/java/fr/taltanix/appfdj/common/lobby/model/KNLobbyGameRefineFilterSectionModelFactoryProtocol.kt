package fr.taltanix.appfdj.common.lobby.model

/**
 * Declares no members. Callers reach the factory's members through the concrete class type.
 */
interface KNLobbyGameRefineFilterSectionModelFactoryProtocol {
}
