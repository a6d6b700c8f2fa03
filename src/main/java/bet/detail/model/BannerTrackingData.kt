package bet.detail.model

/**
 * Banner details to be tracked.
 */
sealed class BannerTrackingData(
    open val sliceName: String,
    open val gameName: String?,
)
