package app.bet.subscription

import app.bet.convert.countDraws
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.OffsetDateTime

/**
 * Keeps, in their given order, the draw dates this subscription plays: dates falling on one of its
 * selected days, as many as the subscription counts draws (duration × selected days).
 */
fun BetSubscription.ByWeek.filterSubscribedDates(dates: List<OffsetDateTime>): List<OffsetDateTime> =
    dates
        .filter { it.dayOfWeek.value in days }
        .take(countDraws())
