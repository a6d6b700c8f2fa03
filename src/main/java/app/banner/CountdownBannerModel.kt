/*
 * Base type for banner slices that may show a countdown and a button, with an optional route and
 * tracking data; the slice name goes to BannerSliceModel.
 */
package app.banner

import app.countdown.CountdownTimerUIModel
import bet.detail.model.BannerTrackingData

sealed class CountdownBannerModel(
    open val countdownUIModel: CountdownTimerUIModel?,
    open val buttonUIModel: BannerButtonUIModel?,
    open val route: String?,
    open val trackingData: BannerTrackingData,
    private val sliceName: String
) : BannerSliceModel(sliceName) {
    /**
     * True only when a countdown model is present; subclasses may override it.
     */
    open fun hasCountdown() = countdownUIModel != null
}
