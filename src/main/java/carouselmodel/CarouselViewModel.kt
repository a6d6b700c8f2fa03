package carouselmodel

import bet.detail.model.TileRecoTrackingData

/**
 * Display of a recommendation carousel, as its tracking URL is built.
 *
 * @property position zero-based position of the carousel in the page
 * @property chapters page key the carousel is traced under
 * @property tiles recommendation tiles the carousel shows
 */
data class CarouselViewModel(
    val position: Int,
    val chapters: String,
    val tiles: List<TileRecoTrackingData>,
)
