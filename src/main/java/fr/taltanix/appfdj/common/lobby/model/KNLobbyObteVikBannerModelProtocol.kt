/*
 * Adds the amount, suffix, description and refresh period that an ObteVik banner needs to the
 * general game banner contract.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.models.core.KNGameBannerModelProtocol

interface KNLobbyObteVikBannerModelProtocol : KNGameBannerModelProtocol {
    val lobbyObteVikBannerAmount: Float
    val lobbyObteVikBannerAmountSuffix: String
    val lobbyObteVikBannerDescription: String
    val lobbyObteVikRefreshDurationMs: Long
}
