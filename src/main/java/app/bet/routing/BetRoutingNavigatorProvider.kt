package app.bet.routing

/**
 * Holder that exposes a single bet-routing navigator.
 */
interface BetRoutingNavigatorProvider {
    fun getNavigator4(): BetRoutingNavigator
}
