/*
 * Pages a bet's grids ten at a time through the estimated-winnings repository for the Paging
 * library. Each load picks the grid chunk for a 1-based page key and maps the response items to
 * grid UI models. It puts an info header first on the first page and a placeholder last on the
 * last page. A response that is not a success, or has status 204, becomes a load error.
 */
package app.winnings2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import bet.detail.model.Result2
import winnings.repository.EstimatedWinningsRepository
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import winnings.ui.ValleTroUiModel

class ValleTroPagingSource(
    private val drawDate: OffsetDateTime,
    private val drawId: String?,
    private val grids: List<BetGrid>,
    private val gameType: MainDrawGameType,
    private val valleTroRepository: EstimatedWinningsRepository
) : PagingSource<Int, ValleTroUiModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ValleTroUiModel> {
        val page = params.key ?: 1

        val gridsPace = 10
        val gridsPaged = grids.chunked(gridsPace)

        // Keys start at 1 but chunks are 0-indexed. For example, 23 grids give chunks of 10, 10
        // and 3, so key 3 reads index 2 and is the last page.
        val currentPage = page - 1

        val response = valleTroRepository.getValleTro(
            dates = listOf(drawDate),
            intradayDrawNumbers = null,
            grids = gridsPaged[currentPage],
            gameType = gameType,
            jokerPluses = null,
            myMillions = null,
            raffles = null,
            dayCount = null,
            weekCount = null,
            drawIds = drawId?.let { listOf(it) }.orEmpty(),
            fromHistory = false
        )

        if (response !is Result2.Success) {
            return LoadResult.Error(Throwable())
        }

        if (response.code == HTTP_NO_CONTENT) {
            return LoadResult.Error(Throwable())
        }

        val isFirstPage = page == 1
        val isLastPage = page == gridsPaged.size

        val prevKey = if (isFirstPage) {
            null
        } else {
            page - 1
        }

        val nextKey = if (isLastPage) {
            null
        } else {
            page + 1
        }

        val list = response.value
        val data: MutableList<ValleTroUiModel> =
            list.map { ValleTroUiModel.GridUiModel(it) }.toMutableList()

        if (isFirstPage) {
            // The header takes plannedAt and drawTime from the first returned item.
            list.first().let { data.add(0, ValleTroUiModel.InfoUiModel(it.plannedAt, it.drawTime)) }
        }

        if (isLastPage) {
            data.add(ValleTroUiModel.PlaceholderUiModel)
        }

        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    /**
     * Recovers the key of the page nearest the anchor: its prevKey plus one, or its nextKey minus
     * one when it is the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, ValleTroUiModel>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    companion object {
        private const val HTTP_NO_CONTENT = 204
    }
}
