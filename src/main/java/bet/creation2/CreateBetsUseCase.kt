/*
 * Creates every bet of a mixed pack through the repository and reduces the outcomes to one pack
 * result. invoke starts one async per bet, but a shared mutex lets only one repository call run at
 * a time. Bets outside the five handled types become technical errors without any call.
 * mapCreationResult turns each repository result into a success or an error tagged with its game
 * type, logging failures. invoke then sorts the awaited results into a success set and an error
 * set, and buildPackResult reduces those sets.
 */
package bet.creation2

import app.bet.convert.getGameType
import bet.creation.BetCreationRepository
import bet.detail.model.Result2
import renvavex.BetCreationError
import renvavex.RenvaVexResult
import renvavex.RenvaVexSuccess
import renvavex.BetsCreationResult
import renvavex.MixedBets
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.validation.model.BetsPackCreationException
import fr.taltanix.domain.bet.validation.model.BetsPackCreationNetworkException
import timber.log.Timber

class CreateBetsUseCase(
    private val betCreationRepository: BetCreationRepository
) {


  /**
   * Chaque pari est créé dans sa propre coroutine ; les appels au dépôt sont sérialisés par un mutex.
   */
  suspend operator fun invoke(mixedBets: MixedBets): BetsCreationResult = coroutineScope {
    // Captured so the async calls inside the map lambda are children of this scope; if one of them
    // throws, the scope is cancelled and the exception propagates from invoke.
    val coroutineScope = this
    // Created per call, so it serialises only the bets of this pack, not concurrent invocations.
    val mutex = Mutex()

    // Sets, so entries that compare equal are kept once; mutableSetOf keeps insertion order.
    val betsOnSuccess = mutableSetOf<RenvaVexSuccess>()
    val betsOnError = mutableSetOf<Pair<RenroVan, BetsCreationResult>>()

    mixedBets.bets.map { bet ->
      coroutineScope.async {
        val gameType = bet.getGameType()

        when (bet) {
          is BetLoto<*>, is BetEuml<*>, is BetKeno, is BetCrescendo, is BetEdms<*> -> {
              // unlock sits in finally so the mutex is released even when createBet throws or the
              // coroutine is cancelled.
              mutex.lock()
              try {
                val result = betCreationRepository.createBet(bet)
                mapCreationResult(gameType, result)
              } finally {
                mutex.unlock()
              }
          }

          else -> RenvaVexResult.Error(
            gameType = gameType,
            betsCreationResult = BetsCreationResult.AccountError.Technical()
          )
        }
      }
    }.forEach { deferred ->
      when (val result = deferred.await()) {
        is RenvaVexResult.Success -> {
          // Results are awaited in list order, so both sets fill in the pack's bet order.
          betsOnSuccess.add(result.renvaVexSuccess)
        }

        is RenvaVexResult.Error -> {
          betsOnError.add(Pair(result.gameType, result.betsCreationResult))
        }
      }
    }

    return@coroutineScope buildPackResult(betsOnSuccess, betsOnError)
  }

  private fun mapCreationResult(
    gameType: RenroVan,
    result: Result2<RenvaVexSuccess, BetCreationError>
  ): RenvaVexResult {
    return when (result) {
      is Result2.Success -> RenvaVexResult.Success(gameType, result.value)

      is Result2.Error -> {
        Timber.tag("CreateBetsUseCase").e(BetsPackCreationException(cause = result.cause))
        // The error's own accountError wins; if the error or its accountError is null, a technical
        // error carrying the cause is used.
        RenvaVexResult.Error(
          gameType,
          result.error?.accountError ?: BetsCreationResult.AccountError.Technical(result.cause)
        )
      }

      // Pending is logged as a network failure and reported as a technical error with no cause.
      Result2.Pending -> {
        Timber.tag("CreateBetsUseCase").e(BetsPackCreationNetworkException())
        RenvaVexResult.Error(gameType, BetsCreationResult.AccountError.Technical())
      }

      else -> RenvaVexResult.Error(gameType, BetsCreationResult.AccountError.Technical())
    }
  }

  private fun buildPackResult(
    betsOnSuccess: Set<RenvaVexSuccess>,
    betsOnError: Set<Pair<RenroVan, BetsCreationResult>>
  ): BetsCreationResult {
    // mutableSetOf keeps insertion order, so this is the last draw date of the earliest successful
    // bet.
    val lastDateTime = betsOnSuccess.firstOrNull()?.drawDates?.last()

    return when {
      // No success gives the first recorded error. An empty pack gives a technical error instead.
      // Any success, even with some failures, gives Validation listing the failed game types.
      betsOnSuccess.isEmpty() -> betsOnError.firstOrNull()?.second
        ?: BetsCreationResult.AccountError.Technical(BetsPackCreationException("Tous les jeux sont en erreur"))

      else -> BetsCreationResult.ValidationState.Validation(
        betsOnSuccess = betsOnSuccess.toList(),
        betsOnError.map { it.first }, lastDateTime
      )
    }
  }

  companion object
}
