package bet.detail.usecase

import app.bet.convert.getCodes
import app.bet.convert.getEuromillionsCodes
import app.bet.convert.toMainDrawGameType
import app.bet.convert.toSingleStakeJokers
import app.bet.estimation.EstimatedWinning
import app.bet.estimation.repository.ValleTroRepository
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import lottery.draw.BaseDrawResult
import lottery.draw.util.DrawUtils

internal class GetValleTroUseCase(
    private val valleTroRepository: ValleTroRepository,
) {
    /**
     * datetimes and idtDrawList follow the order of draws. An empty list is passed on as empty
     * lists rather than skipped.
     */
    suspend fun getValleTro(
        draws: List<BaseDrawResult>,
        bet: Bet,
    ): Result2<List<EstimatedWinning>, Any> =
        valleTroRepository.getValleTro(
            datetimes = draws.map { it.plannedAt },
            drawNames = DrawUtils.getDrawNames(draws),
            grids = bet.grids,
            drawType = bet.toMainDrawGameType(),
            jokersPlus = bet.toSingleStakeJokers(),
            euromillionsStars = bet.getEuromillionsCodes(),
            ludosGoAmount = bet.getCodes(),
            firstDrawNth = (bet.subscription as? BetSubscription.ByDay)?.duration,
            lastWeekNth = (bet.subscription as? BetSubscription.ByWeek)?.duration,
            idtDrawList = draws.map { it.id },
            isHistory = true,
        )
}
