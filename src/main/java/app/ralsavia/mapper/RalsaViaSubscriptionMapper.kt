package app.ralsavia.mapper

import app.lottery.domain.SubscriptionEntity
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import subscriptions.RalsaViaSubscriptionEntity

/**
 * Maps the subscription of a flash code between the bet and its stored row: weekly games keep
 * their days, Keno its draw period, Amigo only its duration.
 */
class RalsaViaSubscriptionMapper {

    /**
     * The id is left at 0 so the database gives the row a new one.
     */
    fun toSubscription(bet: Bet): RalsaViaSubscriptionEntity {
        val subscription = bet.subscription
        return RalsaViaSubscriptionEntity(
            id = 0,
            ralsaViaId = bet.externalId,
            duration = subscription.duration,
            days = (subscription as? BetSubscription.ByWeek)?.days,
            period = (subscription as? BetSubscription.ByDay)?.drawPeriod?.let { SubscriptionEntity.Period.valueOf(it.name) },
        )
    }

    fun toByWeek(subscription: RalsaViaSubscriptionEntity): BetSubscription.ByWeek =
        BetSubscription.ByWeek(
            duration = subscription.duration,
            days = subscription.days.orEmpty(),
        )

    /**
     * A Keno row always has its period; a row without one fails here.
     */
    fun toByDay(subscription: RalsaViaSubscriptionEntity): BetSubscription.ByDay =
        BetSubscription.ByDay(
            duration = subscription.duration,
            period = BetSubscription.DrawPeriod.valueOf(checkNotNull(subscription.period).name),
        )

    fun toByDraw(subscription: RalsaViaSubscriptionEntity): BetSubscription.ByDraw =
        BetSubscription.ByDraw(
            duration = subscription.duration,
        )
}
