/*
 * Builds a displayable page for a route by fetching the remote page description and enriching it
 * before handing everything to the page builder. getPage runs a fixed sequence. It loads the
 * remote pages, then the segments for recommendation carousels, then game details only when at
 * least one segment was found, then the ObteVik settings and the latest draws. A remote error or
 * pending status short-circuits the whole call. Any other failure except cancellation comes back
 * as Result2.Error.
 */
package app.pages.repository

import bet.detail.model.Result2
import app.catalog.CatalogEntryAccessor
import app.draw.api.DrawRepository
import games.GameDetailsRepository
import app.repository.PagesRepository
import app.hasard.mapper.SlicePageBuilder
import app.jackpot3.ObteVikWrapper
import app.nav.Route
import app.segments.SegmentRepository
import fr.taltanix.domain.slices.model.Page
import fr.taltanix.tech.api.service.hasard.pages.model.PagesMappingException
import fr.taltanix.tech.api.service.hasard.pages.model.SliceTypeRemote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import pages.remote.PagesRemoteDataSource

/**
 * No state is kept between calls, so each getPage call re-queries every dependency.
 */
class PagesRepositoryImpl(
    private val remoteDataSource: PagesRemoteDataSource,
    private val gameDetailsRepository: GameDetailsRepository,
    private val drawAnnounceRepository: DrawRepository,
    private val segmentationRepository: SegmentRepository,
    private val gameConfigRepository: CatalogEntryAccessor,
    private val pagesMapper: SlicePageBuilder
) : PagesRepository {

    override suspend fun getPage(pageType: Route): Result2<Page, Any> {
        try {
            // Only the first page of a successful result is used, and an empty list makes first()
            // throw, which the generic catch returns as an Error.
            val pagesServiceModel = when (val pagesResult = remoteDataSource.getPages(pageType)) {
                is Result2.Success -> pagesResult.value.first()
                is Result2.Error -> return Result2.Error(pagesResult.error)
                is Result2.Pending -> return Result2.Pending
            }

            // Récupération des segments recommandés
            val recommendedSegments = pagesServiceModel.slices
                .filter { it.type == SliceTypeRemote.CAROUSEL_RECO }
                .mapNotNull { slice ->
                    val segmentResult = segmentationRepository.fetchSegment(
                        segmentID = slice.segment ?: return@mapNotNull null
                    ).firstOrNull()

                    // Only a Success is kept, so a failed or pending segment, a flow with no
                    // emission, or a slice without a segment id silently drops that carousel's
                    // segment.
                    when (segmentResult) {
                        is Result2.Success -> segmentResult.value
                        else -> null
                    }
                }

            // Récupération des jeux recommandés par segment
            val games = if (recommendedSegments.isNotEmpty()) {
                // Game details are loaded once for all segments, and any non-success result leaves
                // games null.
                when (val loadGames = gameDetailsRepository.getGameDetails()) {
                    is Result2.Success -> loadGames.value
                    else -> null
                }
            } else {
                null
            }
            // When games is null, every segment is dropped and the map is empty.
            val gameModelsPerSegmentId = recommendedSegments.mapNotNull {
                // For example, segment A with value [x, y] and games coded x and z gives A to
                // [game x]; with duplicate segment ids, toMap keeps the later pair.
                games?.filter { game -> game.gameCode in it.value }
                    ?.let { remoteGameModels -> it.id to remoteGameModels }
            }.toMap()

            // Récupération des infos Super-Jackpot (si disponibles)
            val obteVikWrapper =
                pagesServiceModel.slices.firstOrNull { it.isObteVik == true }?.let {
                    // This config is read only when some slice has isObteVik true; otherwise the
                    // wrapper stays null.
                    val config =
                        gameConfigRepository.entry.illiko
                    ObteVikWrapper(
                        defaultAmount = config.obteVikDefaultValue,
                        refreshFrequency = config.obteVikRefreshFrequency
                    )
                }

            // Récupération dernier tirages récents
            val liveGameWrapperModels =
                drawAnnounceRepository.getLatestDraws()

            // A null from buildPage becomes a PagesMappingException, which the catch below turns
            // into an Error.
            return Result2.Success(
                value = pagesMapper.buildPage(
                    pages = pagesServiceModel,
                    drawAnnounces = liveGameWrapperModels,
                    recommendedGames = gameModelsPerSegmentId,
                    segments = recommendedSegments,
                    obteVik = obteVikWrapper
                ) ?: throw PagesMappingException(message = "Erreur lors du mapping de la page $pageType")
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown first because the Throwable branch below would otherwise
            // swallow it as an Error result.
            throw e
        } catch (e: Throwable) {
            // Every other throwable, including the mapping failure above, is returned as an Error
            // rather than propagated.
            return Result2.Error(e)
        }
    }
}
