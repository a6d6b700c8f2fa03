/*
 * Describes a banner shown as one image, passing its countdown, button, route, tracking data and
 * slice name straight to CountdownBannerModel.
 */
package app.banner

import app.countdown.CountdownTimerUIModel
import bet.detail.model.BannerTrackingData

data class BannerImageUIModel(
    val image: String,
    override val countdownUIModel: CountdownTimerUIModel?,
    override val buttonUIModel: BannerButtonUIModel?,
    override val route: String?,
    private val sliceName: String,
    override val trackingData: BannerTrackingData,
) : CountdownBannerModel(countdownUIModel, buttonUIModel, route, trackingData, sliceName)
