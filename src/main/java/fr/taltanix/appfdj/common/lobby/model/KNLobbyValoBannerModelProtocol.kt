/*
 * Game banner contract extended with a title and a list of winner models.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.models.core.KNGameBannerModelProtocol

interface KNLobbyValoBannerModelProtocol: KNGameBannerModelProtocol {
    val lobbyValoBannerTitle: String
    val lobbyValoBannerWinners: List<KNLobbyValoBannerWinnerModelProtocol>
}
