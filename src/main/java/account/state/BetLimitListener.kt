package account.state

import bet.detail.model.BetLimit

/**
 * Receives each updated bet limit as a non-null BetLimit.
 */
interface BetLimitListener {
    fun onBetLimitUpdated(
        betLimit: BetLimit,
    )
}
