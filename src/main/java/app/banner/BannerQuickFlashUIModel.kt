/*
 * Carries the data for a quick-flash game banner: name, type, logo, optional jackpot text and
 * stake, a two-colour gradient background and a primary colour. hasCountdown is true whenever
 * countdownUIModel is non-null.
 */
package app.banner

import app.countdown.CountdownTimerUIModel
import app.theme2.ThemedColor
import banner2.GameType
import bet.detail.model.BannerTrackingData

data class BannerQuickFlashUIModel(
    val gameName: TextUIModel,
    val gameType: GameType,
    val logoUrl: String,
    val jackpotTextUIModel: TextUIModel?,
    val stake: StakeUIModel?,
    val gradientBackground: Pair<ThemedColor, ThemedColor>,
    val primaryColor: ThemedColor,
    override val countdownUIModel: CountdownTimerUIModel?,
    private val sliceName: String,
    override val route: String?,
    override val trackingData: BannerTrackingData,
// The base class gets no countdown here; this model exposes its own through the override.
) : CountdownBannerModel(null, null, route, trackingData, sliceName) {
    override fun hasCountdown(): Boolean = countdownUIModel != null
}
