package app.tracking4

import bet.detail.model.BannerVariationTrackingData

/**
 * Interface for sending tracking data
 */
interface TrackingDataSender {
    /**
     * Send tracking data for a specific variation
     */
    suspend fun sendTrackingEvent(trackingData: BannerVariationTrackingData)

    /**
     * Send tracking data for multiple variations
     */
    suspend fun sendTrackingBatch(trackingData: List<BannerVariationTrackingData>)
}
