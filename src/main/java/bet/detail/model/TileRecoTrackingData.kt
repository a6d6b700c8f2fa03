package bet.detail.model

/**
 * Reco tracking data for tiles.
 */
data class TileRecoTrackingData(
    override val tileName: String,
    override val sliceName: String,
    val slicePosition: Int,
    val tilePosition: Int,
    val segment: String,
) : TileTrackingData(tileName, sliceName)
