/*
 * Groups one flash code record with its subscription and the grids that belong to it.
 */
package app.ralsavia

import subscriptions.RalsaViaSubscriptionEntity

data class RalsaViaAmigoWithGridsSubscription(
    val ralsaViaAmigoEntity: RalsaViaAmigoEntity,
    val subscription: RalsaViaSubscriptionEntity,
    val grids: List<GridAmigoEntity>,
)
