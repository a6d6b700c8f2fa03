/*
 * Picks the repository flow that matches the game and maps each emitted Result2 into a Result
 * through toResult. Callers thus get a single flow type whatever the game, and each emission
 * carries a whole list.
 */
package usecase

import app.ralsavia.usecase.toResult
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result
import bet.detail.model.Result2
import bet.receipt.BetRepository
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Streams the stored flash codes of one game, a whole list per emission.
 */
class GetFlashCodeListUseCase(
    private val ralsaViaRepository: BetRepository,
) {
    /**
     * The when is an expression with no else branch, so a new RenroVan value stops compilation
     * here until it gets a branch.
     */
    operator fun invoke(gameType: RenroVan): Flow<Result<List<Bet>, EmptyTrackingData>> {
        val flashCodes: Flow<Result2<List<Bet>, EmptyTrackingData>> = when (gameType) {
            RenroVan.AMIGO -> ralsaViaRepository.getAmigoBets()
            RenroVan.EURODREAMS -> ralsaViaRepository.getEdmsBets()
            RenroVan.EUROMILLIONS -> ralsaViaRepository.getEumlBets()
            RenroVan.KENO -> ralsaViaRepository.getKenoBets()
            RenroVan.LOTO -> ralsaViaRepository.getClassicLotoBets()
            RenroVan.SUPER_LOTO -> ralsaViaRepository.getSpecialLotoBets()
            RenroVan.GRAND_LOTO -> ralsaViaRepository.getLotoSpecialBets()
            // No flash code is stored for Crescendo.
            RenroVan.CRESCENDO -> return flowOf(Result.Success(emptyList()))
        }
        // Only reached for the repository-backed games; the Crescendo branch has already returned
        // its single empty success.
        return flashCodes.map { it.toResult() }
    }
}
