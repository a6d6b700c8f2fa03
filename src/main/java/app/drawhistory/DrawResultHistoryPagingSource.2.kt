package app.drawhistory

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote

/**
 * Each page key is a zero-based page number. Every request asks for the same fixed size, whatever
 * params.loadSize is.
 */
class DrawResultHistoryPagingSource(
    private val gameTypes: List<DrawGameType>,
    private val remoteDataSource: DrawResultRemoteDataSource,
    private val size: Int
) : BaseDrawResultPagingSource() {

    /**
     * A null key on the initial load becomes page 0.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DrawInfoRemote> {
        val pageNumber = params.key ?: 0

        return remoteDataSource.getDrawResults(
            gameTypes = gameTypes,
            page = pageNumber,
            size = size,
        ).toLoadResult(page = pageNumber)
    }

    override fun getRefreshKey(state: PagingState<Int, DrawInfoRemote>): Int? {
        return state.anchorPosition
    }

}
