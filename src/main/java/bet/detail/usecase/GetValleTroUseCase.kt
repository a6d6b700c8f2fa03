/*
 * Asks the estimated-winnings repository for estimates on a bet's chosen draws, passing the bet's
 * grids, game type, jokers and codes, plus its subscription length in days or in weeks.
 */
package bet.detail.usecase

import app.bet.convert.getCodes
import app.bet.convert.getEuromillionsCodes
import app.bet.convert.mainDrawGameType
import app.bet.convert.toSingleStakeJokers
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import lottery.draw.BaseDrawResult
import lottery.draw.util.DrawUtils
import winnings.model.EstimatedWinnings
import winnings.repository.EstimatedWinningsRepository

/**
 * The call runs in the caller's coroutine context, with no dispatcher switch. dayCount and
 * weekCount never both get a value: a ByDay subscription fills only dayCount, ByWeek fills only
 * weekCount, and any other subscription leaves both null. fromHistory is always true.
 */
internal class GetValleTroUseCase(
    private val valleTroRepository: EstimatedWinningsRepository,
) {
    /**
     * dates and drawIds follow the order of draws. An empty list is passed on as empty
     * lists rather than skipped.
     */
    suspend fun getValleTro(
        draws: List<BaseDrawResult>,
        bet: Bet,
    ): Result2<List<EstimatedWinnings>, Any> =
        valleTroRepository.getValleTro(
            dates = draws.map { it.plannedAt },
            intradayDrawNumbers = DrawUtils.getDrawNames(draws),
            grids = bet.grids,
            gameType = bet.mainDrawGameType,
            jokerPluses = bet.toSingleStakeJokers(),
            myMillions = bet.getEuromillionsCodes(),
            raffles = bet.getCodes(),
            dayCount = (bet.subscription as? BetSubscription.ByDay)?.duration,
            weekCount = (bet.subscription as? BetSubscription.ByWeek)?.duration,
            drawIds = draws.map { it.id },
            fromHistory = true,
        )
}
