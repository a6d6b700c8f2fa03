package carouselmodel

import bet.detail.model.TileRecoTrackingData

/**
 * Touch of one recommendation tile, as its tracking URL is built.
 *
 * @property position zero-based position of the tile's carousel in the page
 * @property chapters page key the touch is traced under
 * @property tile the touched tile
 */
data class CarouselClickModel(
    val position: Int,
    val chapters: String,
    val tile: TileRecoTrackingData,
)
