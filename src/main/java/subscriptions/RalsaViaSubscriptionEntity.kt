/*
 * Data holder for a subscription whose days and period may be null.
 */
package subscriptions

import app.lottery.domain.SubscriptionEntity

data class RalsaViaSubscriptionEntity(
    val id: Int,
    val ralsaViaId: String,
    val duration: Int,
    val days: List<Int>?,
    val period: SubscriptionEntity.Period?,
)
