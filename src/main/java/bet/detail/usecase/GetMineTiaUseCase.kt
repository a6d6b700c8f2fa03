/*
 * Loads one bet on the IO dispatcher and turns it into a BetHistoryWrapper, returned as a Result2.
 * Repository error, network error and pending outcomes are mapped one to one onto Result2, and
 * only a successful load reaches processBetSuccessResponse. There, the bet's packtype label
 * decides whether packtype details are first fetched from the BetDetailSource. The draws are then
 * split into next and resulted draws by buildMineTia.
 */
package bet.detail.usecase

import app.bet.convert.getPacktypeLabel
import app.bet.history.BetDrawsWinningsWrapper
import app.bet.history.BetHistoryWrapper
import bet.detail.model.Result
import bet.detail.model.Result2
import bet.receipt.BetDetailSource
import core.dispatchers.CoroutineDispatchers
import lottery.draw.util.isResulted
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.withContext
import lottery.draw.BaseDrawResult
import app.pack.PackDetails
import repository.BetRepository

class GetMineTiaUseCase(
    private val betRepository: BetRepository,
    private val packtypeRepository: BetDetailSource,
    private val dispatcher: CoroutineDispatchers,
) {

    /**
     * isPerben and isPaid are not read here; they are copied unchanged into the built wrapper.
     */
    suspend operator fun invoke(
        gameType: RenroVan,
        betId: String,
        isPerben: Boolean,
        isPaid: Boolean
    ): Result2<BetHistoryWrapper, *> = withContext(dispatcher.ioDispatcher) {
        // A network error carries no payload, so it becomes an Error built with no argument, while
        // a repository Error keeps its error value.
        when (val betResponse = betRepository.getBet(gameType, betId)) {
            is Result.Error -> Result2.Error(betResponse.error)
            Result.NetworkError -> Result2.Error()
            Result.Pending -> Result2.Pending
            is Result.Success -> processBetSuccessResponse(
                betResponse.value,
                isPerben,
                isPaid
            )
        }
    }

    /**
     * Next and resulted draws both come from the same draws list: a draw is resulted once its
     * numbers are drawn.
     */
    private fun buildMineTia(
        betDrawsWinnings: BetDrawsWinningsWrapper,
        draws: List<BaseDrawResult>,
        isPerben: Boolean,
        isPaid: Boolean,
        packtypeConfig: PackDetails?
    ) = BetHistoryWrapper(
        betDrawsWinnings = betDrawsWinnings,
        draws = draws,
        nextDraws = draws.filterNot { isResulted(it) },
        resultedDraws = draws.filter { isResulted(it) },
        isPerben = isPerben,
        isPaid = isPaid,
        packtypeConfig = packtypeConfig,
    )

    /**
     * Builds the wrapper from the bet's own draws. Packtype details are attached only when the bet
     * has a label and the detail lookup succeeds.
     */
    private suspend fun processBetSuccessResponse(
        betDrawsWinnings: BetDrawsWinningsWrapper,
        isPerben: Boolean,
        isPaid: Boolean,
    ): Result2<BetHistoryWrapper, *> {
        val draws = betDrawsWinnings.draws
        val packtypeIdentifier = betDrawsWinnings.bet.getPacktypeLabel()
        // Bets without a packtype label are built without packtype details
        if (packtypeIdentifier == null) {
            return Result2.Success(buildMineTia(
                betDrawsWinnings, draws,
                isPerben, isPaid,
                packtypeConfig = null
            ))
        }
        // A failing or pending packtype lookup throws away a bet that loaded successfully, because
        // the whole call then returns an Error.
        val packtypeConfigResult = packtypeRepository.getBetDetail(packtypeIdentifier)
        return if (packtypeConfigResult is Result2.Success) {
            Result2.Success(
                buildMineTia(
                    betDrawsWinnings,
                    draws,
                    isPerben,
                    isPaid,
                    packtypeConfig = packtypeConfigResult.value
                )
            )
        } else {
            // The message replaces whatever error the lookup returned, so the cause from the
            // BetDetailSource is not passed on.
            Result2.Error("Erreur lors de la récupération des informations du packtype.")
        }
    }
}
