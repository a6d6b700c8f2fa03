/*
 * Assembles a Page from the remote pages response. Visible slices are mapped, player info entries
 * become promotions, and legal notices are formatted together with the notices of recommended
 * games. A page is built only when at least one slice survives filtering and mapping. Otherwise
 * null is returned, even if promotions or legal notices exist.
 */
package app.hasard.mapper

import app.draw.jackpot.DrawAnnounceModel
import app.jackpot3.ObteVikWrapper
import app.pages.mapping.SimpleBannerMapper
import banner2.GameContent
import carousel.visibility.CarouselVisibilityChecker
import carousel.visibility.Visibility
import fr.taltanix.domain.slices.model.Page
import fr.taltanix.domain.slices.model.Slice
import fr.taltanix.tech.api.service.hasard.pages.model.LegalNoticeEither
import fr.taltanix.tech.api.service.hasard.pages.model.PagesRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote
import player.segment.Segment

class SlicePageBuilder(
    private val slicesMapper: SliceMapper2,
    private val bannerPromotionMapper: SimpleBannerMapper,
    private val legalMentionMapper: LegalMentionMapper,
    private val sliceVersionVerificationHandler: CarouselVisibilityChecker
) {
    fun buildPage(
        pages: PagesRemote,
        drawAnnounces: List<DrawAnnounceModel>,
        recommendedGames: Map<String, List<GameContent>>,
        segments: List<Segment>,
        obteVik: ObteVikWrapper?
    ): Page? {
        // Only slices whose visibility is Available.Visible are kept. Filtering happens before
        // mapping, so the indexes SliceMapper2 hands to its mappers count only the visible slices.
        val slices = pages.slices.filter {
            sliceVersionVerificationHandler.visibilityForSlice(it) is Visibility.Available.Visible
        }.let { slices ->
            slicesMapper.mapSlices(slices, drawAnnounces, recommendedGames, segments, obteVik)
        }.takeIf { it.isNotEmpty() }
        // Stays null when playerInfoData is null. Entries the mapper returns null for are dropped.
        val promotions = pages.playerInfoData
            ?.mapNotNull(bannerPromotionMapper::map)

        return slices
            ?.let {
                // The legal notices of the recommended games in every segment are merged into one
                // flat list, and duplicates are kept.
                val games = recommendedGames.flatMap { it.value }
                val legalNotices = games
                    .map { it.legalNotice }
                    .flatten()

                // Only the map form produces mentions. An empty or absent legalNoticesInfo, or a
                // null result from the formatter, gives an empty list.
                val legalNoticesData = when (val list = pages.legalNoticesInfo) {
                    is LegalNoticeEither.LegalNoticesAsMap -> legalMentionMapper.formatRecommendedLegalMentions(
                        legalMentions = list.legalNotices,
                        drawAnnounceModels = drawAnnounces,
                        recommendedGamesLegalMentions = legalNotices
                    ) ?: emptyList()
                    is LegalNoticeEither.LegalNoticesEmpty,
                    null -> emptyList()
                }


                Page(it, promotions, legalNoticesData)
            }
    }
}
