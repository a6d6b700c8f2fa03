package app.bet.routing

/**
 * Module-internal holder that exposes a single navigator as a read-only property.
 */
internal interface BetRoutingNavigatorProvider {
    val navigator: BetRoutingNavigator
}
