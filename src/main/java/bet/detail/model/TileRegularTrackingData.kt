package bet.detail.model

/**
 * Regular tracking data for tiles.
 */
data class TileRegularTrackingData(
    override val tileName: String,
    override val sliceName: String,
) : TileTrackingData(tileName, sliceName)
