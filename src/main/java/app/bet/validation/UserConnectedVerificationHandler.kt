/*
 * Lets a batch continue verification only when the session use case reports a live session, and
 * returns a not-logged-in error otherwise; the bets themselves are never inspected.
 */
package app.bet.validation

import renvavex.BetsCreationResult
import renvavex.CreationOutcome
import renvavex.MixedBets
import app.session3.RefreshSessionUseCase

class UserConnectedVerificationHandler(
    private val isSessionAliveUseCase: RefreshSessionUseCase
) : BetVerificationHandler {

    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome {
        val isSessionAlive = isSessionAliveUseCase()
        return if (isSessionAlive) {
            BetsCreationResult.ValidationState.Verification
        } else {
            BetsCreationResult.AccountError.UserNotLoggedIn
        }
    }
}
