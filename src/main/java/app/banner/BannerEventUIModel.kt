package app.banner

import bet.detail.model.BannerTrackingData

/**
 * route and trackingData are passed to CountdownBannerModel, so the base class sees the same
 * values.
 */
data class BannerEventUIModel(
    val uuid: String,
    val type: BannerEventType,
    val format: EventFormat,
    val eventTemplateUIModel: EventTemplateUIModel,
    val game: BannerEventGameUIModel?,
    val displayJackpotDate: Boolean,
    override val route: String?,
    val sliceName: String,
    override val trackingData: BannerTrackingData
) : CountdownBannerModel(
    route = route,
    trackingData = trackingData,
    sliceName = sliceName
) {
    /**
     * True exactly when the template carries a countdown timer.
     */
    override fun hasCountdown(): Boolean = eventTemplateUIModel.countdownTimer != null
}
