/*
 * Fails the bet when the user's bet limits have not been set up.
 */
package app.bet.validation

import app.session3.IsUserBetLimitInitializedUseCase
import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.MixedBets

internal class UserBetLimitInitializedVerificationHandler(
    private val isUserBetLimitInitializedUseCase: IsUserBetLimitInitializedUseCase,
) : BetVerificationHandler {

    /**
     * Only the use case's boolean decides: true yields Verification and false yields
     * BetLimitNotInitialized, and the bets are not read.
     */
    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome =
        if (isUserBetLimitInitializedUseCase()) {
            ValidationState.Verification
        } else {
            AccountError.BetLimitNotInitialized
        }
}
