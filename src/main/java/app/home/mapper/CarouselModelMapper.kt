/*
 * Turns a domain carousel into its UI model. The title and description are wrapped as text values
 * only when present. Each item is passed to TileModelMapper along with its index as the tile
 * position and the slice position supplied by the caller. The domain format is mapped one-to-one
 * onto the UI format.
 */
package app.home.mapper

import app.banner.CarouselFormat
import app.banner.CarouselUIModel
import app.ext2.toTextColorValue
import banner2.Carousel

class CarouselModelMapper(
    private val tileModelMapper: TileModelMapper
) {

    fun mapCarousel(slicePosition: Int, carousel: Carousel): CarouselUIModel {
        return CarouselUIModel(
            title = carousel.title?.toTextColorValue(),
            description = carousel.description?.toTextColorValue(),
            items = carousel.items.mapIndexed { position, item ->
                tileModelMapper.mapCarouselItem(
                    carouselItem = item,
                    sliceName = carousel.sliceName,
                    slicePosition = slicePosition,
                    tilePosition = position,
                    segment = carousel.segment
                )
            },
            sliceName = carousel.sliceName,
            format = when (carousel.format) {
                // The when has no else branch, so it must cover every domain format to compile; a
                // new domain format has to be mapped here before the code builds.
                banner2.CarouselFormat.PROMOTED_HORIZONTAL -> CarouselFormat.PROMOTED_HORIZONTAL
                banner2.CarouselFormat.PROMOTED_GRID_VERTICAL -> CarouselFormat.PROMOTED_GRID_VERTICAL
            },
            segment = carousel.segment
        )
    }

}
