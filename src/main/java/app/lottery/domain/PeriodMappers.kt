/*
 * Maps subscription draw periods one-to-one between the stored SubscriptionEntity.Period and
 * BetSubscription.DrawPeriod.
 */
package app.lottery.domain

import fr.taltanix.domain.bet.data.model.bet.BetSubscription

/**
 * This when has no else branch and must stay exhaustive, so adding a constant to either enum stops
 * this file compiling until it is mapped.
 */
fun SubscriptionEntity.Period.toBetSubscriptionPeriod(): BetSubscription.DrawPeriod = when(this) {
    SubscriptionEntity.Period.NOON -> BetSubscription.DrawPeriod.NOON
    SubscriptionEntity.Period.EVENING -> BetSubscription.DrawPeriod.EVENING
    SubscriptionEntity.Period.NOON_EVENING -> BetSubscription.DrawPeriod.NOON_EVENING
}

fun BetSubscription.DrawPeriod.toDomainPeriod(): SubscriptionEntity.Period = when (this) {
    BetSubscription.DrawPeriod.NOON -> SubscriptionEntity.Period.NOON
    BetSubscription.DrawPeriod.EVENING -> SubscriptionEntity.Period.EVENING
    BetSubscription.DrawPeriod.NOON_EVENING -> SubscriptionEntity.Period.NOON_EVENING
}
