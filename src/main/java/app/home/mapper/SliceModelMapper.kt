/*
 * Converts a list of domain slices into banner UI models, one per input and in the same order.
 * Each slice is dispatched on its runtime type to the matching banner mapper or to
 * CarouselModelMapper.
 */
package app.home.mapper

import app.banner.BannerSliceModel
import app.banner.mapper.BannerEventMapper
import app.banner.mapper.BannerGameMapper
import app.banner.mapper.BannerImageMapper
import app.banner.mapper.BannerQuickFlashMapper
import app.banner.mapper.BannerObteVikMapper
import app.banner.mapper.BannerTextMapper
import banner2.BannerSlice.ActionBannerSlice
import banner2.BannerSlice.ObteVikSlice
import banner2.Carousel
import fr.taltanix.domain.slices.model.Slice

/**
 * All collaborators come in through the constructor, and the class keeps no state of its own
 * between calls.
 */
class SliceModelMapper(
    private val bannerImageModelMapper: BannerImageMapper,
    private val bannerTextModelMapper: BannerTextMapper,
    private val bannerGameModelMapper: BannerGameMapper,
    private val bannerEventModelMapper: BannerEventMapper,
    private val bannerObteVikModelMapper: BannerObteVikMapper,
    private val bannerQuickFlashModelMapper: BannerQuickFlashMapper,
    private val carouselModelMapper: CarouselModelMapper
) {

    /**
     * The is-checks run top to bottom, and the first match wins. allowBannerEventFullWidth
     * defaults to false and reaches only the event mapper. The exception from an unhandled slice
     * propagates out of mapIndexed, so one such slice makes the whole list fail. Example: for
     * [TextSlice, Carousel], the carousel gets index 1, and its tiles carry slicePosition 1 into
     * their tracking data.
     */
    fun mapSlices(
        slices: List<Slice>,
        allowBannerEventFullWidth: Boolean = false,
    ): List<BannerSliceModel> {
        // Only event and carousel slices receive the index, which is the slice's position in the
        // whole list. Slice is not sealed, so a Slice subtype not handled here fails at run time
        // in the else branch.
        return slices.mapIndexed { index, slice ->
            when (slice) {
                is ActionBannerSlice.GameSlice -> bannerGameModelMapper.toGameModel(slice)
                is ActionBannerSlice.ImageSlice -> bannerImageModelMapper.toImageModel(slice)
                is ActionBannerSlice.TextSlice -> bannerTextModelMapper.toTextModel(slice)
                is ActionBannerSlice.EventSlice -> bannerEventModelMapper.toBannerEvent(
                    index = index,
                    bannerEvent = slice,
                    allowBannerEventFullWidth = allowBannerEventFullWidth
                )
                is ActionBannerSlice.QuickFlashSlice -> bannerQuickFlashModelMapper.toQuickFlashModel(
                    slice
                )
                is Carousel -> carouselModelMapper.mapCarousel(index, slice)
                is ObteVikSlice -> bannerObteVikModelMapper.toObteVikModel(slice)
                else -> throw IllegalArgumentException("Unhandled slice ${slice::class.simpleName}")
            }
        }
    }

}
