/*
 * Exposes ValleTro estimates as a Paging Flow. A Pager builds a ValleTroPagingSource from the
 * draw, grids and game type, and that source loads pages through the injected repository.
 */
package app.valletro.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.winnings2.ValleTroPagingSource
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import winnings.repository.EstimatedWinningsRepository
import winnings.ui.ValleTroUiModel

class ValleTroUseCase(
    private val valleTroRepository: EstimatedWinningsRepository,
) : ValleTroProvider {
    override fun provide(
        drawDate: OffsetDateTime,
        drawId: String?,
        grids: List<BetGrid>,
        gameType: MainDrawGameType,
    ): Flow<PagingData<ValleTroUiModel>> {
        // Sets pages of 10 items, with 10 items on the first load. A prefetchDistance of 1
        // requests the next page only when the list is within one item of the loaded end.
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            initialLoadSize = 10,
        )

        // The factory lambda builds a new source on every call, which Paging needs after each
        // invalidation. Each source it builds gets the same captured arguments.
        val pager = Pager(
            config = config,
            pagingSourceFactory = {
                ValleTroPagingSource(
                    drawDate = drawDate,
                    drawId = drawId,
                    grids = grids,
                    gameType = gameType,
                    valleTroRepository = valleTroRepository,
                )
            },
        )

        return pager.flow
    }
}
