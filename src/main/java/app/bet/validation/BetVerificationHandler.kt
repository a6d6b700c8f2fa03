/*
 * One pre-bet check that returns Verification to pass or an AccountError to stop.
 */
package app.bet.validation

import renvavex.CreationOutcome
import renvavex.MixedBets

internal interface BetVerificationHandler {
    suspend operator fun invoke(mixedBets: MixedBets): CreationOutcome
}
