package app.banner

import bet.detail.model.BannerTrackingData

/**
 * route and trackingData are passed to CountdownBannerModel, so the base class sees the same
 * values; its countdown lives in the template and it has no button.
 */
data class BannerEventUIModel(
    val uuid: String,
    val type: GameType,
    val format: EventFormat,
    val eventTemplateUIModel: EventTemplateUIModel,
    val game: BannerEventGameUIModel?,
    val displayJackpotDate: Boolean,
    override val route: String?,
    val sliceName: String,
    override val trackingData: BannerTrackingData
) : CountdownBannerModel(
    countdownUIModel = null,
    buttonUIModel = null,
    route = route,
    trackingData = trackingData,
    sliceName = sliceName
) {
    /**
     * True exactly when the template carries a countdown timer.
     */
    override fun hasCountdown(): Boolean = eventTemplateUIModel.countdownTimer != null
}
