/*
 * Sums the stakes of every bet in the batch and asks the purse use case whether the user can cover
 * that total. The answer maps to either a continue-verification state or an insufficient-balance
 * error.
 */
package app.bet.validation

import renvavex.BetsCreationResult
import renvavex.CreationOutcome
import renvavex.MixedBets
import app.session3.HasEnoughPurseForBetUseCase

class SufficientBalanceHandler(
    private val isUserSufficientBalanceUseCase: HasEnoughPurseForBetUseCase
) : BetVerificationHandler {

    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome {
        // The sum is a Long starting at 0, so an empty batch checks a total of 0.
        val totalStake = mixedBets.bets.fold(0L) { acc, bet -> acc + bet.stake }
        val hasSufficientBalance = isUserSufficientBalanceUseCase(totalStake)

        return if (hasSufficientBalance) {
            BetsCreationResult.ValidationState.Verification
        } else {
            BetsCreationResult.AccountError.InsufficientBalance
        }
    }
}
