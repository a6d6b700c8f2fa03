package tracking

import bet.detail.model.TileRecoTrackingData

/**
 * Touch tracking of one recommendation tile: the position of its carousel, the page key it is
 * traced under and the tile's own tracking data.
 */
data class TileRecoTrackingModel(
    val slicePosition: Int,
    val pageKey: String,
    val trackingDatas: TileRecoTrackingData,
)
