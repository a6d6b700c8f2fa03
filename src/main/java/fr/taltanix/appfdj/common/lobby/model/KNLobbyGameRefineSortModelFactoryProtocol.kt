/*
 * Declares a marker interface with no members for the sort model factory.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyGameRefineSortModelFactoryProtocol {
}
