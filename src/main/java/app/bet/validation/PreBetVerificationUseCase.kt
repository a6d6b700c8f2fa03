/*
 * Runs nine bet checks in a fixed order and stops at the first one that returns an AccountError,
 * which becomes the result. Each handler receives the same MixedBets, and when none fails the
 * result is Verification.
 */
package app.bet.validation

import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.MixedBets

internal class PreBetVerificationUseCase(
    private val authenticationEnabledVerificationHandler: AuthenticationEnabledVerificationHandler,
    private val userConnectedVerificationHandler: UserConnectedVerificationHandler,
    private val blockedAccountVerificationHandler: BlockedAccountVerificationHandler,
    private val userCertifiedVerificationHandler: ValidationStatusHandler,
    private val userSubscriptionUnlimitedVerificationHandler: UserSubscriptionUnlimitedVerificationHandler,
    private val userBetLimitInitializedVerificationHandler: UserBetLimitInitializedVerificationHandler,
    private val userBetLimitsExceededVerificationHandler: UserBetLimitsExceededVerificationHandler,
    private val userSufficientBalanceVerificationHandler: SufficientBalanceHandler,
    private val onWelriLiaVerificationHandler: OnWelriLiaVerificationHandler,
) {

    /**
     * Later checks are not called once an earlier one fails. With authentication disabled the
     * result is AuthenticationDisabled, and the blocking, limit and balance checks never run.
     */
    suspend operator fun invoke(mixedBets: MixedBets): CreationOutcome {
        val handlers = listOf(
            authenticationEnabledVerificationHandler, // 1. Authentication enabled
            userConnectedVerificationHandler,         // 2. User connected
            blockedAccountVerificationHandler,        // 3. Account not blocked
            userCertifiedVerificationHandler,         // 4. User certified
            userSubscriptionUnlimitedVerificationHandler, // 5. Unlimited subscription
            userBetLimitInitializedVerificationHandler, // 6. Bet limits initialized
            userBetLimitsExceededVerificationHandler, // 7. Validate limits
            userSufficientBalanceVerificationHandler,     // 8. Sufficient balance
            onWelriLiaVerificationHandler, // 9. Validate if user is on welrilia
        )

        for (handler in handlers) {
            val validationResult = handler(mixedBets)
            // Only an AccountError ends the loop, and any other outcome from a handler lets the
            // next handler run.
            if (validationResult is AccountError) {
                return validationResult
            }
        }
        // Reached only when all nine handlers returned no AccountError.
        return ValidationState.Verification
    }
}
