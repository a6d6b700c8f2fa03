/*
 * Rejects a batch that holds any bet with an active unlimited duration when some bet's game type
 * already has a current unlimited subscription. Batches with no active unlimited duration pass
 * straight to verification.
 */
package app.bet.validation

import renvavex.BetsCreationResult
import renvavex.CreationOutcome
import renvavex.MixedBets
import app.bet.convert.getGameType
import app.bet.convert.hasActiveUnlimited
import app.subscription.GetCurrentSubscriptionUnlimitedByGameUseCase

class UserSubscriptionUnlimitedVerificationHandler(
    private val getCurrentSubscriptionUnlimitedByGameUseCase: GetCurrentSubscriptionUnlimitedByGameUseCase
) : BetVerificationHandler {

    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome {
        // This check runs first, so batches with no unlimited duration make no subscription
        // lookups.
        if (mixedBets.bets.none { bet -> bet.subscription.durations.hasActiveUnlimited() }) {
            return BetsCreationResult.ValidationState.Verification
        }

        // Every bet's game is looked up, not only the unlimited ones, and the first non-null
        // result ends the loop with an error.
        for (bet in mixedBets.bets) {
            val currentSubscriptionUnlimited = getCurrentSubscriptionUnlimitedByGameUseCase
                .invoke(bet.getGameType())
            if (currentSubscriptionUnlimited != null) {
                return BetsCreationResult.AccountError.UserSubscriptionUnlimitedInProgress
            }
        }
        return BetsCreationResult.ValidationState.Verification
    }
}
