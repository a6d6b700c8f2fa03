package tracking

import bet.detail.model.TileRecoTrackingData

/**
 * Display tracking of a recommendation carousel: its position in the page, the page key it is
 * traced under and the recommendation tiles it shows.
 */
data class SliceRecoTrackingModel(
    val slicePosition: Int,
    val pageKey: String,
    val trackingDatas: List<TileRecoTrackingData>,
)
