/*
 * Maps the lobby banner protocol model to the tile's ValoModel and converts each winner to a
 * ValoWinnerModel, keeping the original order.
 */
package app.lobby.valo

import fr.taltanix.appfdj.common.lobby.model.KNLobbyValoBannerModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyValoBannerWinnerModelProtocol
import fr.taltanix.apps.maitre.tiles.valo.models.ValoModel
import fr.taltanix.apps.maitre.tiles.valo.models.ValoWinnerModel

fun KNLobbyValoBannerModelProtocol.toValoModel(): ValoModel? {
    // An empty winners list returns null rather than a model with no winners.
    val lobby = this.lobbyValoBannerWinners.takeIf { it.isNotEmpty() } ?: return null
    return ValoModel(
        title = this.lobbyValoBannerTitle,
        winners = lobby.map { winner ->
            winner.toValoWinnerModel()
        }
    )
}

private fun KNLobbyValoBannerWinnerModelProtocol.toValoWinnerModel(): ValoWinnerModel {
    return ValoWinnerModel(description = this.lobbyValoBannerWinnerDescription, thumbnail = this.lobbyValoBannerWinnerThumbnail)
}
