/*
 * Gates bet creation on a feature flag. When the gate reports enabled it yields Verification so
 * the chain goes on, and otherwise it yields AuthenticationDisabled.
 */
package app.bet.validation

import app.game.config.FeatureGateI
import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.MixedBets

internal class AuthenticationEnabledVerificationHandler(
    private val isAuthenticationEnabledUseCase: FeatureGateI,
) : BetVerificationHandler {
    /**
     * The bets are not read, and the outcome depends only on the gate.
     */
    override suspend operator fun invoke(mixedBets: MixedBets): CreationOutcome =
        if (isAuthenticationEnabledUseCase.isEnabled()) {
            ValidationState.Verification
        } else {
            AccountError.AuthenticationDisabled
        }
}
