package winnings.repository

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import winnings.model.EstimatedWinnings

/**
 * Estimated winnings of grids for the given draws. With fromHistory, one result per draw of
 * drawIds; otherwise the best result of each grid.
 */
interface EstimatedWinningsRepository {
    suspend fun getValleTro(
        dates: List<OffsetDateTime>,
        intradayDrawNumbers: List<String>?,
        grids: List<BetGrid>,
        gameType: MainDrawGameType,
        jokerPluses: List<BetJokerPlus>?,
        myMillions: BetCodes<out Code>?,
        raffles: BetCodes<out Code>?,
        dayCount: Int?,
        weekCount: Int?,
        drawIds: List<String>,
        fromHistory: Boolean,
    ): Result2<List<EstimatedWinnings>, Any>
}
