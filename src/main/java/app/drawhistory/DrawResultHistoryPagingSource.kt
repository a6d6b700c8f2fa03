package app.drawhistory

import androidx.paging.PagingSource
import bet.detail.model.Result2
import fr.taltanix.domain.draw.result.pagingsource.exception.DrawResultHistoryErrorException
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote

private const val HTTP_STATUS_NO_CONTENT = 204

private const val HEADER_ITEMS_COUNT = "total-count"

abstract class DrawResultHistoryPagingSource : PagingSource<Int, DrawInfoRemote>() {

    protected fun toLoadResult(
        response: Result2<List<DrawInfoRemote>, Any>,
        pageIndex: Int
    ): LoadResult<Int, DrawInfoRemote> {
        return when (response) {
            is Result2.Success -> {
                // A 204 counts as an error page, not an empty page.
                if (response.code == HTTP_STATUS_NO_CONTENT) {
                    LoadResult.Error(Throwable(DrawResultHistoryErrorException("LOAD_RESULT_HTTP_NO_CONTENT")))
                } else {
                    val headerMap = response.header
                    // The "total-count" header is read as a page count. If it is missing or not a
                    // number, this is null and the next line always gives a next key.
                    val totalPages =
                        headerMap?.get(HEADER_ITEMS_COUNT)?.toIntOrNull()

                    // Paging ends only when the count equals pageIndex + 1. For example, a count
                    // of 3 on pageIndex 2 gives nextKey null.
                    val nextKey = if (totalPages == pageIndex + 1) null else pageIndex + 1
                    // Page 0 is the first page and has no previous key.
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
                LoadResult.Error(Throwable(DrawResultHistoryErrorException("LOAD_RESULT_ERROR")))
            }
        }
    }
}
