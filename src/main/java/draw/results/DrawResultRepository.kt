package draw.results

import bet.detail.model.Result2
import draws.DrawItem
import fr.taltanix.domain.draw.common.model.DrawGameType
import lottery.draw.DrawResult
import kotlinx.coroutines.flow.Flow
import pagination.PagedResult

/**
 * Observe methods are non-suspending and wrap results in Flow; fetch methods suspend
 * and return one-shot values.
 */
interface DrawResultRepository {
    fun observePagedDraws(gameTypes: List<DrawGameType>, size: Int): Flow<PagedResult<DrawResult>>

    fun observeLatestDraws(gameTypes: List<DrawGameType>, size: Int): Flow<List<DrawResult>>

    suspend fun fetchPage(gameTypes: List<DrawGameType>, page: Int, size: Int): List<DrawItem>

    /**
     * The error side of Result2 is left open as a star projection.
     */
    suspend fun fetchDrawsByIds(gameType: DrawGameType, ids: List<String>): Result2<List<DrawResult>, *>

    suspend fun fetchDraw(gameType: DrawGameType, id: String): Result2<DrawResult, *>
}
