/*
 * Gives a fixed slot count for each draw period, with one branch per period.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.BetSubscription

fun BetSubscription.DrawPeriod.slotsPerDay(): Int {
    return when (this) {
        BetSubscription.DrawPeriod.NOON -> 2
        BetSubscription.DrawPeriod.EVENING -> 4
        BetSubscription.DrawPeriod.NOON_EVENING -> 6
    }
}
