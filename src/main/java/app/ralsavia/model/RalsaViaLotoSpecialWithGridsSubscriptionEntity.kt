/*
 * Groups one special loto entry with its subscription, its grids and its Joker Plus entries into a
 * single aggregate.
 */
package app.ralsavia.model

import app.mitevo.RalsaViaLotoEntity
import subscriptions.RalsaViaSubscriptionEntity
import subscriptions.JokerPlusEntity

data class RalsaViaLotoSpecialWithGridsSubscriptionEntity(
    val ralsaViaLotoSpecialEntity: RalsaViaLotoEntity,
    val subscription: RalsaViaSubscriptionEntity,
    val grids: List<GridLotoSpecialEntity>,
    val jokerPlus: List<JokerPlusEntity>
)
