/*
 * Contract for turning a draw, its optional id and a set of grids into a stream of paged ValleTro
 * UI rows.
 */
package app.valletro.repository

import androidx.paging.PagingData
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import winnings.ui.ValleTroUiModel

interface ValleTroProvider {
    fun provide(
        drawDate: OffsetDateTime,
        drawId: String?,
        grids: List<BetGrid>,
        gameType: MainDrawGameType,
    ): Flow<PagingData<ValleTroUiModel>>
}
