/*
 * Adds ValleTro data to a bet history built by GetMineTiaUseCase. Once the bet loads,
 * ValleTroDrawsUseCase selects its compatible draws. Only when that list is non-empty is ValleTro
 * history fetched for those draws and the bet, and merged in with withValleTro. A failed bet load
 * becomes an Error with no payload, but a failed ValleTro fetch keeps the plain wrapper.
 */
package bet.detail.usecase

import app.bet.history.BetHistoryWrapper
import app.draw2.withValleTro
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import lottery.draw.BaseDrawResult

internal class GetMineTiaWithValleTroUseCase(
    private val getMineTiaUseCase: GetMineTiaUseCase,
    private val getValleTroHistoryUseCase: GetValleTroUseCase,
    private val getDrawsCompatibleWithValleTroUseCase: ValleTroDrawsUseCase,
) {

    suspend operator fun invoke(
        gameType: RenroVan,
        betId: String,
        isPerben: Boolean,
        isPaid: Boolean
    ): Result2<BetHistoryWrapper, *> {
        // Every non-success outcome, including Pending and errors that carry a value, collapses
        // into an empty Error, so callers cannot tell these cases apart.
        return when (val mineTiaFromApi = getMineTiaUseCase(
            gameType,
            betId,
            isPerben,
            isPaid
        )) {
            is Result2.Success -> fetchValleTroIfDraws(
                mineTia = mineTiaFromApi.value,
                gameType = gameType
            )

            else -> Result2.Error<Any>()
        }
    }

    private suspend fun fetchValleTroIfDraws(
        mineTia: BetHistoryWrapper,
        gameType: RenroVan,
    ): Result2<BetHistoryWrapper, *> {

        val comptatibleDraws =
            getDrawsCompatibleWithValleTroUseCase.filterDrawsForValleTro(
                gameType = gameType,
                mineTia = mineTia
            )

        // An empty compatible list skips the ValleTro request and returns the wrapper unchanged.
        return if (comptatibleDraws.isNotEmpty()) {
            fetchAndMergeValleTro(mineTia, comptatibleDraws)
        } else {
            Result2.Success(mineTia)
        }
    }

    private suspend fun fetchAndMergeValleTro(
        mineTia: BetHistoryWrapper,
        draws: List<BaseDrawResult>
    ): Result2<BetHistoryWrapper, *> {
        // A ValleTro fetch that does not succeed is not passed on: the result is still Success
        // with the unmerged wrapper.
        return when (val gainsResponse =
            getValleTroHistoryUseCase.getValleTro(
                draws,
                mineTia.betDrawsWinnings.bet
            )) {
            is Result2.Success ->
                Result2.Success(mineTia.withValleTro(gainsResponse.value))

            else -> Result2.Success(mineTia)
        }
    }
}
