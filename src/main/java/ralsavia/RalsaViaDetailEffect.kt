package ralsavia

/**
 * One-off outcomes, kept apart from the persistent RalsaViaDetailsState.
 */
sealed class RalsaViaDetailEffect {
    data object RalsaViaDeleted: RalsaViaDetailEffect()
    data class OpenWebview(val url: String): RalsaViaDetailEffect()
    data object ScanReceipt : RalsaViaDetailEffect()
    data object SalesPoint : RalsaViaDetailEffect()
}
