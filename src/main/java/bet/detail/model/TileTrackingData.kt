package bet.detail.model

/**
 * Tile details to be tracked.
 */
sealed class TileTrackingData(
    open val tileName: String,
    open val sliceName: String,
)
