/*
 * Fetches remote draw results for one game type and a list of ids, 20 per page. getAll stores the
 * game type and ids in fields that load reads, then calls load itself page by page and emits
 * everything gathered as one list.
 */
package app.drawhistory

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DrawResultHistoryByIdsPagingSource(
    private val remoteDataSource: DrawResultRemoteDataSource,
) : BaseDrawResultPagingSource() {

    /**
     * Both fields are assigned only when getAll's flow is collected; load reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gameType: DrawGameType
    private lateinit var ids: List<String>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DrawInfoRemote> {
        // A null key, as on a first load, starts at page 0.
        val pageNumber = params.key ?: 0

        return remoteDataSource.getDrawResultsByIds(
            gameType = gameType,
            ids = ids,
            page = pageNumber,
            size = 20,
        ).toLoadResult(page = pageNumber)
    }

    override fun getRefreshKey(state: PagingState<Int, DrawInfoRemote>): Int? {
        return state.anchorPosition
    }

    /**
     * The flow body runs on collection, not on this call, so the fields change only then.
     */
    suspend fun getAll(gameType: DrawGameType, ids: List<String>): Flow<List<DrawInfoRemote>> = flow {
        this@DrawResultHistoryByIdsPagingSource.gameType = gameType
        this@DrawResultHistoryByIdsPagingSource.ids = ids
        val results = mutableListOf<DrawInfoRemote>()
        var page: Int? = 0
        var pageCount = 0

        // Loads at most 5 pages
        while (page != null && pageCount < 5) {
            val params = LoadParams.Refresh(
                key = page,
                loadSize = 20,
                placeholdersEnabled = false
            )
            when (val result = load(params)) {
                is LoadResult.Page -> {
                    // Pages append in order and a null nextKey ends the loop early; five pages of
                    // 20 cap the list at 100 items.
                    results += result.data
                    page = result.nextKey
                    pageCount++
                }

                is LoadResult.Error -> {
                    // Rethrowing fails the flow, so the collector gets no partial list.
                    throw result.throwable
                }

                is LoadResult.Invalid -> Unit
            }
        }

        emit(results)
    }

    companion object
}
