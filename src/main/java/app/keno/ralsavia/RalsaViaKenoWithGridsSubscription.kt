/*
 * Groups one RalsaViaKenoEntity with its subscription, grids and JokerPlusEntity list. Equality
 * compares all four fields.
 */
package app.keno.ralsavia

import subscriptions.RalsaViaSubscriptionEntity
import subscriptions.JokerPlusEntity

data class RalsaViaKenoWithGridsSubscription(
        val ralsaViaKenoEntity: RalsaViaKenoEntity,
        val subscription: RalsaViaSubscriptionEntity,
        val grids: List<GridKenoEntity>,
        val jokerPlus: List<JokerPlusEntity>
)
