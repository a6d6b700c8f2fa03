/*
 * Read-only contract for a single winner's display text and thumbnail.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyValoBannerWinnerModelProtocol {
    val lobbyValoBannerWinnerDescription: String
    val lobbyValoBannerWinnerThumbnail: String
}
