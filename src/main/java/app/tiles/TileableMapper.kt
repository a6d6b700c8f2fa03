/*
 * Turns lobby items into the tile models of the lobby list. toTileable checks the item's type in
 * order and the first match wins, so an item of several of these types takes the earliest branch.
 * Search, carousel and valo items go to mappers elsewhere, a mention is built directly from its
 * text, and the ObteVik and classic banners go to the private mappers below. Any other item gives
 * null.
 */
package app.tiles

import app.carousel.mapper.closableCountDown
import app.carousel.mapper.toCarouselModel
import app.lobby.valo.toValoModel
import app.tiles.search.toSearchModel
import fr.taltanix.appfdj.common.lobby.model.KNLobbyCarouselModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMentionModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyObteVikBannerModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbySearchModelProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyValoBannerModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameClassicBannerModelProtocol
import fr.taltanix.apps.maitre.tiles.banner.models.BannerModel
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import fr.taltanix.apps.maitre.tiles.mention.models.MentionModel

/**
 * Maps a lobby item to the tile model the lobby list shows, or null when the item has no tile.
 */
fun KNLobbyItemModelProtocol.toTileable(): Tileable? = when (this) {
    is KNLobbySearchModelProtocol -> toSearchModel()
    is KNLobbyCarouselModelProtocol -> toCarouselModel()
    is KNLobbyValoBannerModelProtocol -> toValoModel()
    is KNLobbyObteVikBannerModelProtocol -> toObteVikLobbyModel()
    is KNLobbyMentionModelProtocol -> MentionModel(lobbyMentionText)
    is KNGameClassicBannerModelProtocol -> toBannerModel()
    else -> null
}

/**
 * The tile starts at the current amount; updates move it from there.
 */
private fun KNLobbyObteVikBannerModelProtocol.toObteVikLobbyModel() = ObteVikLobbyModel(
    uid = gameBannerUID,
    description = lobbyObteVikBannerDescription,
    amountStart = lobbyObteVikBannerAmount,
    amountEnd = lobbyObteVikBannerAmount,
    suffix = lobbyObteVikBannerAmountSuffix,
    duration = lobbyObteVikRefreshDurationMs
)

/**
 * The count down, button label and button action are null when the banner has none; the button
 * keeps its own route, apart from the banner's action route.
 */
private fun KNGameClassicBannerModelProtocol.toBannerModel() = BannerModel(
    uid = gameBannerUID,
    format = gameBannerFormat,
    backgroundUri = gameBannerBackgroundUri,
    title = gameBannerTitle,
    description = gameBannerDescription,
    countDown = gameBannerCountDown?.closableCountDown(),
    buttonLabel = gameBannerButton?.gameBannerButtonValue,
    buttonAction = gameBannerButton?.gameBannerActionRoute,
    action = gameBannerActionRoute
)
