package account.state

import bet.detail.model.BetLimit

/**
 * Receives each updated bet limit, or null when it could not be read.
 */
fun interface BetLimitListener {
    fun onBetLimitUpdated(
        betLimit: BetLimit?,
    )
}
