/*
 * Requires a qualifying bankroll status before accepting a batch that contains any bet with an
 * active unlimited duration. Other batches pass to verification without the status lookup.
 */
package app.bet.validation

import renvavex.BetsCreationResult
import renvavex.CreationOutcome
import renvavex.MixedBets
import channel.DataChannel
import app.bet.convert.hasActiveUnlimited
import app.session3.GetUserBankrollUseCase

class ValidationStatusHandler(
    private val getUserValidationStatusUseCase: GetUserBankrollUseCase
) : BetVerificationHandler {

    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome {
        val isUnlimited = mixedBets.bets.find { bet ->
            bet.subscription.durations.hasActiveUnlimited()
        } != null

        if (isUnlimited) {
            val status = getUserValidationStatusUseCase()
            return when (status) {
                // Only CON and CER pass; any other returned status yields a not-certified error.
                DataChannel.CON, DataChannel.CER -> BetsCreationResult.ValidationState.Verification
                else -> BetsCreationResult.AccountError.UserNotCertified
            }
        }
        return BetsCreationResult.ValidationState.Verification
    }
}
