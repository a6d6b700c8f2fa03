/*
 * Implements the draw-results repository on top of a remote data source and paging sources,
 * turning remote draws into DrawResult through DrawResultMapper. Upcoming draws become DrawItem
 * announcements that pair a mapped draw with jackpot info and a mention text, and draws whose
 * wagering has closed are dropped. Latest results come as a one-shot flow on the IO dispatcher,
 * full history is paged through Pager, and lookups by ids or by a single id return Result2.
 * Failures are logged and turned into empty lists or Result2.Error, while coroutine cancellation
 * in the suspend methods is rethrown.
 */
package draw.announce

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.catalog.GameCatalogAccessor
import app.draw.convert.toMainDrawGameType
import app.drawhistory.DrawResultHistoryByIdsPagingSource
import app.drawhistory.DrawResultHistoryPagingSource
import app.drawhistory.DrawResultRemoteDataSource
import app.draw.jackpot.DrawAnnounceWithMentionModel
import logging.AppLogger
import app.util.GetCurrentDateUseCase
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import draws.DrawItem
import draw.announce.usecase.GetDrawAnnounceUseCase
import draw.mapping.DrawResultMapper
import draw.mapping.JackpotInfoMapper
import draw.results.DrawResultRepository
import draw.type.mapping.toCatalogType
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.MissingDrawsException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import lottery.draw.DrawResult

/** Implémentation Data Layer du dépôt des résultats de tirages. */
class DrawResultRepositoryImpl(
    private val dispatchers: CoroutineDispatchers,
    private val gamesRepository: GameCatalogAccessor,
    private val remoteDataSource: DrawResultRemoteDataSource,
    private val drawResultHistoryByIdsPagingSource: DrawResultHistoryByIdsPagingSource,
    private val mapper: DrawResultMapper,
    private val drawAnnounceRemoteMapper: JackpotInfoMapper,
    private val getDrawAnnounceMentionUseCase: GetDrawAnnounceUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) : DrawResultRepository {

    /**
     * Gathers every batch emitted by the by-ids paging source into one list, mapping each remote
     * draw in emission order. It returns only after that source's flow completes.
     */
    private suspend fun collectAllDrawResults(
        gameType: fr.taltanix.domain.draw.common.model.DrawGameType,
        ids: List<String>,
    ): List<DrawResult> = buildList {
        drawResultHistoryByIdsPagingSource.getAll(gameType = gameType, ids = ids).collect { remoteDrawResults ->
            addAll(remoteDrawResults.map(mapper::mapDraw))
        }
    }

    /**
     * Resolves the main game type and its catalog definition, maps the jackpot info with the
     * receiver passed as both first arguments, then asks the use case for a mention built from the
     * primary amount and its isObteVik flag.
     */
    private fun fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote.toDrawAnnounce(): DrawItem {
        val gameType = gameType.toMainDrawGameType()
        val gameDefinition = gamesRepository.gameCatalog(gameType.toCatalogType())

        val drawAnnounceModel = drawAnnounceRemoteMapper.mapDrawInfo(
            this, this, gameDefinition
        )

        val mention = getDrawAnnounceMentionUseCase.buildDrawAnnounce(
            gameType, drawAnnounceModel.primary.amount, drawAnnounceModel.primary.isObteVik
        )

        return DrawItem(
            mapper.mapDraw(this), DrawAnnounceWithMentionModel(drawAnnounceModel, mention)
        )
    }

    override suspend fun fetchPage(
        gameTypes: List<DrawGameType>, page: Int, size: Int,
    ): List<DrawItem> {
        try {
            // Any result other than Success, including Pending, yields an empty list rather than
            // an error.
            return when (val result = remoteDataSource.getNextDraws(gameTypes, page, size)) {
                is Result2.Success -> {
                    val now = getCurrentDateUseCase.execute()
                    // Les tirages dont la prise de jeu est close sont ignorés.
                    result.value.mapNotNull {
                        val wageringEndsAt = it.wageringEndsAt
                        // Example: at 20:00, a draw whose wagering ended at 19:59 is dropped,
                        // while one ending at 20:01 or with no end time is kept. One ending
                        // exactly at 20:00 is also kept, because isBefore is strict.
                        if (wageringEndsAt != null && wageringEndsAt.isBefore(now)) null
                        else it.toDrawAnnounce()
                    }
                }

                else -> emptyList()
            }
        } catch (throwable: Throwable) {
            // Rethrowing cancellation keeps structured concurrency working, since swallowing it
            // would let a cancelled caller carry on with an empty list.
            if (throwable is CancellationException) throw throwable
            AppLogger.tag("DrawResultRepository").error(throwable, "Erreur de récupération des prochains tirages")
            return emptyList()
        }
    }

    /**
     * Expose un flux émettant la première page de résultats convertis en `DrawResult`, ou une liste
     * vide en cas d'erreur.
     */
    override fun observeLatestDraws(
        gameTypes: List<DrawGameType>, size: Int
    ): Flow<List<DrawResult>> = flow {
        val latest = remoteDataSource.getDrawResults(
            gameTypes = gameTypes, page = 0, size = size
        )

        // Only page 0 is requested, so the flow emits a single list and then completes.
        val mappedLatest = if (latest is Result2.Success) latest.value.map(mapper::mapDraw)
        else emptyList()

        emit(mappedLatest)
    }.catch { throwable ->
        AppLogger.tag("DrawResultRepository").warn(
            throwable, "Erreur de récupération des résultats page %d size %d", 0, size
        )
        // Emitting an empty list after logging means collectors still receive one value instead of
        // an exception.
        emit(emptyList())
    }.flowOn(dispatchers.ioDispatcher)

    /**
     * Expose un flux paginé pour l'historique complet, chaque élément étant converti en `DrawResult`.
     */
    override fun observePagedDraws(
        gameTypes: List<DrawGameType>, size: Int
    ): Flow<PagingData<DrawResult>> {
        // The factory builds a new DrawResultHistoryPagingSource on each refresh, because a
        // PagingSource cannot be reused after invalidation. The first load uses the same size as
        // later pages, and prefetch is triggered one item before the end of the loaded data.
        return Pager(
            config = PagingConfig(
                pageSize = size, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = size
            ), pagingSourceFactory = {
                DrawResultHistoryPagingSource(
                    gameTypes = gameTypes, remoteDataSource = remoteDataSource, size = size
                )
            }).flow.map { pagingData -> pagingData.map { mapper.mapDraw(it) } }
    }

    override suspend fun fetchDrawsByIds(
        gameType: fr.taltanix.domain.draw.common.model.DrawGameType, ids: List<String>,
    ): Result2<List<DrawResult>, Throwable> = try {
        // An empty id list fails here and comes back as Result2.Error, not as an empty success.
        require(ids.isNotEmpty()) { "La liste des ids de tirages ne doit pas être vide." }

        val items = collectAllDrawResults(gameType, ids)

        val found = items.map(DrawResult::id).toSet()
        // Example: a request for ids a, b and c that returns only a and c gives missing = {b}. The
        // exception then carries all three requested ids and the one that is missing. Returned
        // draws that were not requested do not cause a failure.
        val missing = ids.subtract(found)
        if (missing.isNotEmpty()) {
            throw MissingDrawsException(ids, missing.toList())
        }
        Result2.Success(items)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        AppLogger.tag("DrawResultRepository").warn(throwable, "Erreur de récupération des résultats d'ids %s", ids)
        Result2.Error(throwable)
    }

    override suspend fun fetchDraw(
        gameType: DrawGameType, id: String
    ): Result2<DrawResult, Any> = try {
        // Only the Success payload is mapped, while Error keeps its original error and Pending
        // passes through unchanged.
        when (val result = remoteDataSource.getDrawResultDetail(gameType, id)) {
            is Result2.Error -> Result2.Error(result.error)
            is Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(mapper.mapDraw(result.value))
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        AppLogger.tag("DrawResultRepository").warn(throwable, "Erreur de récupération du résultat id %s", id)
        Result2.Error(throwable)
    }

}
