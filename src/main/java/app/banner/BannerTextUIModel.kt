/*
 * Text banner model with an optional title and text that forwards its countdown, button, route,
 * tracking data and slice name to CountdownBannerModel.
 */
package app.banner

import app.countdown.CountdownTimerUIModel
import bet.detail.model.BannerTrackingData

/**
 * Countdown, button and route default to null, so a caller must supply only title, text, sliceName
 * and trackingData.
 */
data class BannerTextUIModel(
    val title: LocalizedText?,
    val text: LocalizedText?,
    override val countdownUIModel: CountdownTimerUIModel? = null,
    override val buttonUIModel: BannerButtonUIModel? = null,
    override val route: String? = null,
    val sliceName: String,
    override val trackingData: BannerTrackingData,
) : CountdownBannerModel(
    sliceName = sliceName,
    buttonUIModel = buttonUIModel,
    countdownUIModel = countdownUIModel,
    route = route,
    trackingData = trackingData,
)
