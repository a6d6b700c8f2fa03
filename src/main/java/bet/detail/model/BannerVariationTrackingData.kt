package bet.detail.model

/**
 * Variation tracking data for banners.
 */
data class BannerVariationTrackingData(
    override val sliceName: String,
    override val gameName: String?,
    val variationName: String,
    val variationIssue: String,
    val variationGroup: String,
    val rank: Int,
    val interactionID: String,
    val treatment: String,
) : BannerTrackingData(sliceName, gameName)
