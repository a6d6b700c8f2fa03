package bet.detail.usecase

import bet.detail.model.Result
import repository.BetRepository
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.withContext

class GetLastBetUseCase(
    private val betRepository: BetRepository,
    private val dispatcher: CoroutineDispatchers,
) {
    /**
     * The repository call runs on the IO dispatcher. Only value and error are carried over; code,
     * header and cause are dropped. A success holding null means there is no last bet, and a
     * network failure comes back as an error without payload.
     */
    suspend fun getLastBet(type: RenroVan): Result2<Bet?, Any> =
        withContext(dispatcher.ioDispatcher) {
            when (val result = betRepository.getLastBet(type)) {
                is Result.Error -> Result2.Error(result.error)
                Result.NetworkError -> Result2.Error()
                Result.Pending -> Result2.Pending
                is Result.Success -> Result2.Success(result.value)
            }
        }
}
