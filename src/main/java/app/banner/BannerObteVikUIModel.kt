/*
 * Banner model that has only a description, default amount, suffix, refresh frequency and slice
 * name, with no countdown and no button.
 */
package app.banner

import bet.detail.model.BannerTrackingData

/**
 * It always passes null for countdownUIModel and buttonUIModel to CountdownBannerModel, so this
 * banner never carries a timer or a button.
 */
data class BannerObteVikUIModel(
    val description: LocalizedText?,
    val defaultAmount: Long,
    val suffix: LocalizedText,
    val refreshFrequency: Int,
    val sliceName: String,
    override val route: String?,
    override val trackingData: BannerTrackingData,
) : CountdownBannerModel(
    countdownUIModel = null,
    buttonUIModel = null,
    route = route,
    trackingData = trackingData,
    sliceName = sliceName,
)
