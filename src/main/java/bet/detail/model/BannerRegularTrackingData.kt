package bet.detail.model

/**
 * Regular tracking data for banners.
 */
data class BannerRegularTrackingData(
    override val sliceName: String,
    override val gameName: String? = null,
) : BannerTrackingData(sliceName, gameName)
