/*
 * Lists the results of creating bets: AccountError covers account, limit, duplicate and technical
 * failures, and ValidationState covers a pending verification or the final split into succeeded
 * and failed game types. Every case except Validation also implements the CreationOutcome marker.
 */
package renvavex

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.OffsetDateTime

sealed class BetsCreationResult {
    sealed class AccountError : BetsCreationResult() {

        data class AccountBlocked(
            val isAutoExcluded: Boolean
        ) : AccountError(), CreationOutcome
        data object InsufficientBalance : AccountError(), CreationOutcome
        data object UserNotCertified : AccountError(), CreationOutcome
        data object UserNotLoggedIn : AccountError(), CreationOutcome
        data object UserSubscriptionUnlimitedInProgress : AccountError(), CreationOutcome

        data class OnWelriLia(
            val gameTypesOnWelriLia: List<RenroVan>
        ) : AccountError(), CreationOutcome

        data object BetLimitNotInitialized : AccountError(), CreationOutcome
        /**
         * Holds the frequency whose limit was hit, whether it was already reached, the limit and
         * the amount already consumed.
         */
        data class BetLimitExceeded(
            val type: DrawFrequency,
            val alreadyReach: Boolean,
            val limitedAmount: Long,
            val consumedBet: Long
        ) : AccountError(), CreationOutcome

        data object BetDuplicateTransaction : AccountError(), CreationOutcome
        data object AuthenticationDisabled : AccountError(), CreationOutcome
        data class Technical(val cause: Throwable? = null) : AccountError(), CreationOutcome
    }

    sealed class ValidationState : BetsCreationResult() {
        data object Verification : ValidationState(), CreationOutcome

        /**
         * Successes carry transaction data, failures keep only their game type, and nextDrawDate
         * may be null.
         */
        data class Validation(
            val betsOnSuccess: List<RenvaVexSuccess>,
            val betsOnError: List<RenroVan>,
            val nextDrawDate: OffsetDateTime?,
        ) : ValidationState()
    }
}
