package renvavex

import renvavex.BetsCreationResult.AccountError

/**
 * Why the placement of one bet failed; [accountError] is null when the answer names no account
 * error, which callers read as a technical failure.
 */
data class BetCreationError(
    val accountError: AccountError?,
)
