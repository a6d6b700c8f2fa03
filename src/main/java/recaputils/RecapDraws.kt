package recaputils

import app.bet.convert.countDraws
import app.bet.subscription.filterSubscribedDates
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.promotion.DrawPromotion
import java.time.OffsetDateTime

/**
 * True when one of the coming draws is an exceptional draw (EuroDreams or EuroMillions promotion)
 * and the bet has at least one grid to take part in it.
 */
fun hasExceptionalDraws(bet: Bet, draws: List<DrawItem>): Boolean =
    bet.grids.isNotEmpty() && draws.any { item ->
        when (val draw = item.draw) {
            is EdmsDrawResult -> draw.type == DrawPromotion.EXCEPTIONAL
            is EumlDrawResult -> draw.type == DrawPromotion.EXCEPTIONAL
            else -> false
        }
    }

/**
 * The coming draw dates a day-based subscription (Keno) plays: it plays every day, so these are the
 * first dates, as many as the subscription counts draws.
 */
fun nextDrawDatesByDay(subscription: BetSubscription.ByDay, dates: List<OffsetDateTime>): List<OffsetDateTime> =
    dates.take(subscription.countDraws())

/**
 * The coming draw dates a week-based subscription plays: dates on its selected days.
 */
fun nextDrawDatesByWeek(subscription: BetSubscription.ByWeek, dates: List<OffsetDateTime>): List<OffsetDateTime> =
    subscription.filterSubscribedDates(dates)
