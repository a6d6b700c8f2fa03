/*
 * Holds the display data for a game banner: name, codes, artwork, jackpot, stake and sticker, with
 * defaults for format, logo size, type and jackpot size. It hands its countdown, route, tracking
 * data and slice name to CountdownBannerModel with no button, and reports a countdown whenever one
 * was given.
 */
package app.banner

import app.countdown.CountdownTimerUIModel
import jackpot.model.JackpotSize
import jackpot.model.JackpotUIModel
import banner2.GameType
import bet.detail.model.BannerTrackingData

/**
 * gameType uses the imported banner2.GameType, while type uses app.banner.GameType, so the two are
 * different types that share a name.
 */
data class BannerGameUIModel(
    val gameName: TextUIModel,
    val gameType: GameType,
    val gameCode: String,
    val offerCode: String,
    val format: EventFormat = EventFormat.STANDARD,
    val height: LogoSize = LogoSize.Large,
    val type: app.banner.GameType = app.banner.GameType.RTG,
    val backgroundUrl: String?,
    val logoUrl: String?,
    val categoryLogoUrl: String? = null,
    val displayJackpotDate: Boolean = false,
    val jackpot: JackpotUIModel?,
    val jackpotSize: JackpotSize = JackpotSize.MEDIUM,
    val stake: StakeUIModel?,
    val sticker: StickerUIModel? = null,
    override val countdownUIModel: CountdownTimerUIModel?,
    private val sliceName: String,
    override val route: String? = null,
    override val trackingData: BannerTrackingData,
) : CountdownBannerModel(countdownUIModel, null, route, trackingData, sliceName) {

    override fun hasCountdown(): Boolean {
        return countdownUIModel != null
    }
}
