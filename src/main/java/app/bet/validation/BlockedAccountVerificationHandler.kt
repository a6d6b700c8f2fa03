/*
 * Rejects betting when the user has active blocking items.
 */
package app.bet.validation

import blocking.ActiveBlockingType
import app.session3.GetUserSelectedItemsUseCase
import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.MixedBets

internal class BlockedAccountVerificationHandler(
    private val getBlockingAccountsUseCase: GetUserSelectedItemsUseCase,
) : BetVerificationHandler {

    /**
     * A null or empty list passes. Otherwise AccountBlocked records whether any item has type SFE,
     * so two items with one SFE give AccountBlocked(true).
     */
    override suspend operator fun invoke(mixedBets: MixedBets): CreationOutcome =
        getBlockingAccountsUseCase()
            ?.takeIf { it.isNotEmpty() }
            ?.let { AccountError.AccountBlocked(it.any { item -> item.type == ActiveBlockingType.SFE }) }
            ?: ValidationState.Verification
}
