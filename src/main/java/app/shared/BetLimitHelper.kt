package app.shared

import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState

object BetLimitHelper {

    /**
     * A bet limit is initialized once it has left its INIT state (defined by the user or the
     * system, undefined or disabled).
     */
    fun isInitialized(betLimit: BetLimit): Boolean = betLimit.state != BetLimitState.INIT
}
