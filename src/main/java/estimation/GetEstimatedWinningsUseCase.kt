/*
 * Builds one repository request for a single coming draw: the date list holds only drawTime, and
 * the draw id list holds the id when one is given. Every option, add-on and period argument is
 * null, and fromHistory is false, so only the grids themselves are estimated.
 */
package estimation

import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime
import winnings.model.EstimatedWinnings
import winnings.repository.EstimatedWinningsRepository

/**
 * Estimated winnings of simulated grids for one coming draw: the best result of each grid, with
 * no option, add-on or subscription.
 */
class GetEstimatedWinningsUseCase(
    private val valleTroRepository: EstimatedWinningsRepository,
) {
    /**
     * A null drawId gives an empty drawIds list, and "123" gives ["123"]. The repository's Result2
     * is returned as it is, with no mapping of its error.
     */
    suspend fun getValleTro(
        drawTime: OffsetDateTime,
        drawId: String?,
        grids: List<BetGrid>,
        simulationType: MainDrawGameType,
    ): Result2<List<EstimatedWinnings>, Any> =
        valleTroRepository.getValleTro(
            dates = listOf(drawTime),
            intradayDrawNumbers = null,
            grids = grids,
            gameType = simulationType,
            jokerPluses = null,
            myMillions = null,
            raffles = null,
            dayCount = null,
            weekCount = null,
            drawIds = listOfNotNull(drawId),
            fromHistory = false,
        )
}
