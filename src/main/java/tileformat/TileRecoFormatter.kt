package tileformat

import bet.detail.model.TileRecoTrackingData

/**
 * Formats a recommendation tile for the carousel tracking URLs.
 */
object TileRecoFormatter {

    /**
     * The tile's fields joined by '-': its carousel position (one-based, as given), the carousel's
     * name, the tile's one-based position, its name and its segment. Callers URL-encode nothing,
     * so each field is encoded here.
     */
    fun format(tile: TileRecoTrackingData, slicePosition: Int): String =
        listOf(
            slicePosition.toString(),
            tile.sliceName,
            (tile.tilePosition + 1).toString(),
            tile.tileName,
            tile.segment,
        ).joinToString(separator = "-") { java.net.URLEncoder.encode(it, "UTF-8") }
}
