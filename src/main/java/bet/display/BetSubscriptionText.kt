/*
 * Turns BetSubscription values into user-facing text: a frequency phrase for day subscriptions, a
 * label resource id for each subscription kind, and weekday names for week subscriptions. The text
 * functions pass quantity to getQuantityString, so the plural form follows it.
 */
package bet.display

import android.content.Context
import app.res.Texts
import fr.taltanix.domain.bet.data.model.bet.BetSubscription

/**
 * There is no else branch, so each DrawPeriod needs a case. quantity picks the plural form, so the
 * default of 1 gives the singular form in a language such as English.
 */
fun BetSubscription.ByDay.getDayFrequencyText(context: Context, quantity: Int = 1) = when (drawPeriod) {
    BetSubscription.DrawPeriod.NOON -> context.resources.getQuantityString(Texts.subscription_day_noon, quantity)
    BetSubscription.DrawPeriod.EVENING -> context.resources.getQuantityString(Texts.subscription_day_evening, quantity)
    BetSubscription.DrawPeriod.NOON_EVENING -> context.resources.getQuantityString(Texts.subscription_day_noon_evening, quantity)
}

/**
 * Returns only the resource id and leaves the string lookup to the caller. The when has no else,
 * so a new BetSubscription subtype must be added here.
 */
fun BetSubscription.getSubscriptionLabelRes(): Int = when (this){
    is BetSubscription.ByHour -> Texts.subscription_by_hour
    is BetSubscription.ByDay -> Texts.subscription_by_day
    is BetSubscription.ByDraw -> Texts.subscription_by_draw
    is BetSubscription.ByWeek -> Texts.subscription_by_week
}

/**
 * Keeps the order and any duplicates of days, giving one label per entry. Days 1 to 7 map to
 * week_day_1 to week_day_7, so days [1, 3] give two labels, for the first and third day.
 */
fun BetSubscription.ByWeek.getWeekDayLabels(context: Context, quantity: Int = 1) = days.map {
    val labelResId = when(it) {
        1 -> Texts.week_day_1
        2 -> Texts.week_day_2
        3 -> Texts.week_day_3
        4 -> Texts.week_day_4
        5 -> Texts.week_day_5
        6 -> Texts.week_day_6
        7 -> Texts.week_day_7
        else -> 0
    }
    context.resources.getQuantityString(labelResId, quantity)
}
