package app.lottery.domain

import fr.taltanix.domain.bet.data.model.bet.BetSubscription

/**
 * These two mappers are inverses, and neither when has an else, so any new constant must be mapped
 * in both before the code compiles.
 */
fun SubscriptionEntity.Period2.toBetSubscriptionPeriod(): BetSubscription.DrawPeriod = when(this) {
    SubscriptionEntity.Period2.NOON -> BetSubscription.DrawPeriod.NOON
    SubscriptionEntity.Period2.EVENING -> BetSubscription.DrawPeriod.EVENING
    SubscriptionEntity.Period2.NOON_EVENING -> BetSubscription.DrawPeriod.NOON_EVENING
}

fun BetSubscription.DrawPeriod.toDomainPeriod(): SubscriptionEntity.Period2 = when (this) {
    BetSubscription.DrawPeriod.NOON -> SubscriptionEntity.Period2.NOON
    BetSubscription.DrawPeriod.EVENING -> SubscriptionEntity.Period2.EVENING
    BetSubscription.DrawPeriod.NOON_EVENING -> SubscriptionEntity.Period2.NOON_EVENING
}
