/*
 * Groups a Loto classic entity with its subscription, its grid entities and its Joker plus entries
 * in one data class.
 */
package ralsavia.loto

import app.mitevo.RalsaViaLotoEntity
import subscriptions.RalsaViaSubscriptionEntity
import subscriptions.JokerPlusEntity

data class RalsaViaLotoClassicWithGridsSubscriptionEntity(
    val ralsaViaLotoClasicEntity: RalsaViaLotoEntity,
    val subscription: RalsaViaSubscriptionEntity,

    val grids: List<GridLotoClassicEntity>,

    val jokerPlus: List<JokerPlusEntity>
)
