/*
 * Converts remote page slices into domain Slice objects, sending banners to BannerMapper and
 * carousels to SliceMapper. The results keep the input order. Slices with no type, or that a
 * mapper returns null for, are dropped.
 */
package app.hasard.mapper

import app.draw.jackpot.DrawAnnounceModel
import app.jackpot3.ObteVikWrapper
import app.pages.mapping.BannerMapper
import banner2.GameContent
import fr.taltanix.domain.slices.model.Slice
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceTypeRemote
import player.segment.Segment

class SliceMapper2(
    private val bannerMapper: BannerMapper,
    private val carouselMapper: SliceMapper
) {
    fun mapSlices(
        slices: List<SliceRemote>,
        drawAnnounces: List<DrawAnnounceModel>,
        recommendedGames: Map<String, List<GameContent>> = emptyMap(),
        segments: List<Segment> = emptyList(),
        obteVik: ObteVikWrapper? = null
    ): List<Slice> =
        slices.mapIndexedNotNull { index, sliceRemote ->
            when(sliceRemote.type) {
                // The index is the slice's position in the list passed in, so slices dropped later
                // still count toward it.
                SliceTypeRemote.BANNER -> bannerMapper.map(index, sliceRemote, obteVik, drawAnnounces)
                SliceTypeRemote.CAROUSEL_RECO, SliceTypeRemote.CAROUSEL -> {

                    val segmentGames = recommendedGames[sliceRemote.segment]
                    val segment = segments.find { it.id == sliceRemote.segment }?.value

                    // A CAROUSEL_RECO slice falls back to the plain carousel mapping when there
                    // are no recommended games for its segment, or when no segment with that id
                    // has a non-empty value.
                    if(sliceRemote.type == SliceTypeRemote.CAROUSEL_RECO && !segmentGames.isNullOrEmpty() && !segment.isNullOrEmpty()) {
                        carouselMapper.mapRecommendedSlice(sliceRemote, segmentGames, segment)
                    } else {
                        carouselMapper.mapSlice(sliceRemote, drawAnnounces)
                    }
                }
                null -> null
            }
        }
}
