package app.tracking.data

import app.tracking.mapper.TrackingRemoteMapper
import app.tracking.source.TrackingDataSource
import app.tracking4.TrackingDataSender
import bet.detail.model.BannerVariationTrackingData

/**
 * Repository that sends tracking data to the data source.
 *
 * @property dataSource data source the tracking data is sent to
 * @property remoteMapper mapper from tracking data to the data source model
 */
internal class TrackingRepository(
    private val dataSource: TrackingDataSource,
    private val remoteMapper: TrackingRemoteMapper,
) : TrackingDataSender {

    /**
     * The whole list is mapped and sent in one call, so an empty list still reaches the data
     * source.
     */
    override suspend fun sendTrackingBatch(trackingData: List<BannerVariationTrackingData>) {
        dataSource.sendTrackingData(remoteMapper.toRemoteList(trackingData))
    }

    /**
     * A single event uses the same data source call as a batch.
     */
    override suspend fun sendTrackingEvent(trackingData: BannerVariationTrackingData) {
        dataSource.sendTrackingData(remoteMapper.toRemote(trackingData))
    }
}
