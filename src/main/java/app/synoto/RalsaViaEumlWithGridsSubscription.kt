/*
 * Groups one ralsaVia entry with its subscription and its list of grids.
 */
package app.synoto

import subscriptions.RalsaViaSubscriptionEntity

data class RalsaViaEumlWithGridsSubscription(
    val ralsaViaEumlEntity: RalsaViaEumlEntity,
    val subscription: RalsaViaSubscriptionEntity,
    val grids: List<GridEumlEntity>,
)
