/*
 * Converts Result2 responses for draw results into Paging LoadResults keyed by zero-based page
 * index. The base class holds the conversion, and the subclass asks the remote source for one page
 * of the chosen game types and size and passes the result through it. A total-count header decides
 * when the last page is reached.
 */
package app.drawhistory

import androidx.paging.PagingSource
import bet.detail.model.Result2
import fr.taltanix.domain.draw.result.pagingsource.exception.DrawResultHistoryErrorException
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import fr.taltanix.domain.draw.common.model.DrawGameType

/**
 * A 204 answer counts as a load error instead of an empty page.
 */
private const val HTTP_STATUS_NO_CONTENT = 204

private const val HEADER_ITEMS_COUNT = "total-count"

abstract class BaseDrawResultPagingSource : PagingSource<Int, DrawInfoRemote>() {

    /**
     * The JVM name is renamed because this extension and the member below would otherwise compile
     * to the same signature.
     */
    @JvmName("toPageLoadResult")
    protected fun Result2<List<DrawInfoRemote>, Any>.toLoadResult(page: Int): LoadResult<Int, DrawInfoRemote> =
        toLoadResult(this, page)

    protected fun toLoadResult(
        response: Result2<List<DrawInfoRemote>, Any>,
        pageIndex: Int
    ): LoadResult<Int, DrawInfoRemote> {
        return when (response) {
            is Result2.Success -> {
                if (response.code == HTTP_STATUS_NO_CONTENT) {
                    LoadResult.Error(Throwable(DrawResultHistoryErrorException("LOAD_RESULT_HTTP_NO_CONTENT")))
                } else {
                    val headerMap = response.header
                    // The "total-count" header (its name in any case, as HTTP allows) is read as a
                    // page count. If it is missing or not a number, this is null and the next line
                    // always gives a next key.
                    val totalPages =
                        headerMap?.entries?.firstOrNull { it.key.equals(HEADER_ITEMS_COUNT, ignoreCase = true) }?.value?.toIntOrNull()

                    // Paging ends only when the count equals the next index; with a count of 3,
                    // page 2 gets no next key and page 1 gets 2.
                    val nextKey = if (totalPages == pageIndex + 1) null else pageIndex + 1
                    // Page 0 has no previous key.
                    val prevKey = if (pageIndex == 0) null else pageIndex - 1

                    LoadResult.Page(
                        data = response.value,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
            }
            is Result2.Error -> {
                LoadResult.Error(Throwable(DrawResultHistoryErrorException("LOAD_RESULT_ERROR")))
            }

            else -> {
                // Pending and any other result give the same generic error as a failed call.
                LoadResult.Error(Throwable(DrawResultHistoryErrorException("LOAD_RESULT_ERROR")))
            }
        }
    }
}


class DrawResultHistoryPagingSource(
    private val gameTypes: List<DrawGameType>,
    private val remoteDataSource: DrawResultRemoteDataSource,
    private val size: Int
) : BaseDrawResultPagingSource() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DrawInfoRemote> {
        // The first load has no key and starts at page 0.
        val pageNumber = params.key ?: 0

        return remoteDataSource.getDrawResults(
            gameTypes = gameTypes,
            page = pageNumber,
            size = size,
        ).toLoadResult(page = pageNumber)
    }

    override fun getRefreshKey(state: PagingState<Int, DrawInfoRemote>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

}
