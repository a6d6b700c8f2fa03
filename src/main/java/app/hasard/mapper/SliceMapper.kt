/*
 * Turns a remote slice into a Carousel. mapSlice keeps the carousel items whose visibility check
 * reports visible and maps each through the edito or game mapper. mapRecommendedSlice fills the
 * slice's item slots with recommended games ordered by a segment list. Both return null when the
 * type or format does not fit or when no item survives mapping.
 */
package app.hasard.mapper

import banner2.Carousel
import banner2.GameContent
import app.draw.jackpot.DrawAnnounceModel
import app.mapping2.toFormatType
import app.mapping2.normalizeText
import app.util5.nullIfEmpty
import carousel.visibility.CarouselVisibilityChecker
import carousel.visibility.Visibility
import fr.taltanix.tech.api.service.hasard.pages.model.CarouselContent
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceTypeRemote

/**
 * Mapper of slice.
 */
class SliceMapper(
    private val carouselEditoMapper: CarouselEditoMapper,
    private val carouselGameMapper: CarouselGameMapper,
    private val sliceVersionVerificationHandler: CarouselVisibilityChecker,
) {

    fun mapSlice(slice: SliceRemote, drawAnnounces: List<DrawAnnounceModel>): Carousel? {
        val boxFormatType = slice.format?.toFormatType()
        // CAROUSEL_RECO slices are accepted here too and are mapped from their own items. An
        // unknown format rejects the slice.
        if ((slice.type != SliceTypeRemote.CAROUSEL &&
                    slice.type != SliceTypeRemote.CAROUSEL_RECO) ||
            boxFormatType == null
        ) {
            return null
        }

        val carouselItems = slice.carouselItems
            ?.filter { carouselItem ->
                val visibility = sliceVersionVerificationHandler.visibilityForCarouselItem(carouselItem)
                // Any other Visibility result drops the item before mapping.
                visibility is Visibility.Available.Visible
            }
            ?.mapNotNull {
                // Items with no content, or whose game cannot be mapped, are dropped. If none
                // remain, the whole carousel is null.
                when (val content = it.content) {
                    is CarouselContent.EditoContent -> carouselEditoMapper.mapEdito(content.edito, it.link)
                    is CarouselContent.GameContent -> carouselGameMapper.mapGame(content.game, it, drawAnnounces)
                    null -> null
                }
            }?.takeIf { it.isNotEmpty() }
            ?: return null

        return Carousel(
            format = boxFormatType,
            title = slice.title.nullIfEmpty(),
            description = slice.summary.nullIfEmpty(),
            items = carouselItems,
            sliceName = slice.drupalName.normalizeText(),
            segment = slice.segment,
        )
    }

    fun mapRecommendedSlice(
        slice: SliceRemote,
        recommendedGames: List<GameContent>,
        segmentGames: List<String>,
    ): Carousel? {
        val boxFormatType = slice.format?.toFormatType()
        if (slice.type != SliceTypeRemote.CAROUSEL_RECO || boxFormatType == null) {
            return null
        }

        // The slice's item count caps how many games are shown. Games are taken before mapping, so
        // a game that fails mapping is not replaced by the next one.
        val carouselItems = slice.carouselItems
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                recommendedGames.sortedWith(SegmentOrderComparator(segmentGames))
                    .take(it.size)
                    .mapNotNull { game ->
                        carouselGameMapper.mapRecommendedGame(game)
                    }
                    .takeIf { it.isNotEmpty() }
            }
            ?: return null

        // Unlike mapSlice, this carousel carries the slice's variantID.
        return Carousel(
            variantID = slice.variantID,
            format = boxFormatType,
            title = slice.title.nullIfEmpty(),
            description = slice.summary.nullIfEmpty(),
            items = carouselItems,
            sliceName = slice.drupalName.normalizeText(),
            segment = slice.segment,
        )
    }

    class SegmentOrderComparator(
        private val segmentGames: List<String>,
    ) : Comparator<GameContent> {
        /**
         * Games are ordered by their position in segmentGames. Absent codes get -1 and sort first,
         * and the stable sort keeps ties in input order. For example, with segmentGames A, B and
         * games C, B, A, the result is C, A, B.
         */
        override fun compare(o1: GameContent, o2: GameContent): Int {
            val index1 = segmentGames.indexOf(o1.gameCode)
            val index2 = segmentGames.indexOf(o2.gameCode)
            return compareValues(index1, index2)
        }
    }
}
