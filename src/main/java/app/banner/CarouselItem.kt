/*
 * Models the tiles a carousel can show, with background and logo URIs, an optional route, an
 * optional title and tracking data declared as open properties on the sealed base. Edito adds a
 * description, while Game adds the game type, name and codes plus an optional stake, jackpot,
 * sticker and category logo. Because the base is sealed, a when over items needs only these two
 * cases.
 */
package app.banner

import banner2.GameType
import jackpot.model.JackpotUIModel
import bet.detail.model.TileTrackingData

sealed class CarouselItem(
    open val backgroundUri: String?,
    open val logoUri: String?,
    open val route: String?,
    open val title: LocalizedText?,
    open val trackingData: TileTrackingData
) {

    data class Edito(
        override val backgroundUri: String?,
        override val logoUri: String?,
        override val route: String?,
        override val title: LocalizedText?,
        override val trackingData: TileTrackingData,
        val description: LocalizedText?
    ) : CarouselItem(
        backgroundUri,
        logoUri,
        route,
        title,
        trackingData
    )

    data class Game(
        override val backgroundUri: String?,
        override val logoUri: String?,
        override val route: String?,
        override val title: LocalizedText?,
        override val trackingData: TileTrackingData,
        val gameType: GameType,
        val gameName: String,
        val stake: StakeUIModel?,
        val gameCode: String,
        val offerCode: String,
        val jackpotUIModel: JackpotUIModel?,
        val stickerUIModel: StickerUIModel?,
        val categoryLogoUri: String?,
    ) : CarouselItem(
        backgroundUri,
        logoUri,
        route,
        title,
        trackingData
    )
}
