/*
 * Derives bet-subscription figures from the selected durations and periods: draw counts, per-draw
 * masks and predicted draw dates. The counting helpers fall back to 1 when nothing is selected, so
 * products such as the draw count never reach zero. Date prediction turns a period mask into
 * weekdays through KNBetDrawMaskWorkerProtocol, where 1 is Monday, and jumps forward to each
 * matching weekday. The evening check reads the current hour from the date-now worker and the
 * close hours from the games config for this gameType. Toggle methods return new duration or
 * period lists and leave storing them to the caller.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleSelect
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.unselect
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.DateFormatterEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import com.soywiz.klock.days
import com.soywiz.klock.DateTime as TzDateTime

class KNBetSubscriptionWorker(
    private val gameType: KNGameTypeEnum,
    private val betProperties: KNBetProperties,
    private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol,
    private val dateNowWorker: KNDateNowWorkerProtocol,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
    private val dateHelper: KNDateHelperProtocol
) :
    KNBetSubscriptionWorkerProtocol {

    /**
     * Returns the first duration whose id matches, or null when none does.
     */
    override fun getDurationById(subscription: KNBetSubscriptionProxy, durationId: Int): KNMaskProxy? {
        return subscription.durations.find { it.id == durationId }
    }

    /**
     * Uses the selected duration's id, not its value, as a size; with nothing selected the result
     * is 1.
     */
    override fun getDurationSize(subscription: KNBetSubscriptionProxy): Int {
        val selectedDuration: KNMaskProxy? = subscription.durations.find { it.selected }
        return selectedDuration?.id ?: 1
    }

    /**
     * Same lookup as getDurationSize but returns the selected duration's value, again 1 when
     * nothing is selected.
     */
    override fun getDurationSizeKeno(subscription: KNBetSubscriptionProxy): Int {
        val selectedDuration: KNMaskProxy? = subscription.durations.find { it.selected }
        return selectedDuration?.value ?: 1
    }

    /**
     * Both factors are at least 1; e.g. two selected periods and a duration of value 7 give 14,
     * and no selection at all gives 1.
     */
    override fun getNbDraws(subscription: KNBetSubscriptionProxy): Int {
        return getSelectedPeriodSum(subscription) * getSelectedDurationSum(subscription)
    }

    /**
     * Counts selected periods with a floor of 1, the same result as getSelectedPeriodSum.
     */
    override fun getPeriodSize(subscription: KNBetSubscriptionProxy): Int {
        return subscription.periods.filter { it.selected }.size.let {
            if (it <= 0) 1 else it
        }
    }

    /**
     * A null value from an empty selection and a value below 1 both become 1; e.g. value 0 gives 1
     * and value 5 gives 5.
     */
    override fun getSelectedDurationSum(subscription: KNBetSubscriptionProxy): Int {
        return subscription.durations.find { it.selected }?.value.let {
            if ((it ?: 1) < 1) 1 else it
        } ?: 1
    }

    /**
     * Adds the masks of the selected periods into one combined mask, 0 with no selection;
     * predictDraws and toDrawMasksList build on it.
     */
    fun getSelectedPeriodMasksSum(subscription: KNBetSubscriptionProxy): Int {
        return subscription.periods.filter { it.selected }.sumOf { it.mask }
    }

    override fun getSelectedPeriodSum(subscription: KNBetSubscriptionProxy): Int {
        return subscription.periods.filter { it.selected }.size.let {
            if (it < 1) 1 else it
        }
    }

    /**
     * Picks the latest subValue among selected periods that have one, or null if none qualify.
     */
    override fun getSelectedPeriodsDrawDate(subscription: KNBetSubscriptionProxy): TzDateTime? {
        return subscription.periods
            .filter { it.selected && it.subValue != null }.maxByOrNull { it.subValue!! }?.subValue
    }

    /**
     * True only when close hours with index 1 and 2 are both configured and the current hour lies
     * in the half-open range from the first to the second; e.g. with 19 and 21, hours 19 and 20
     * qualify but 21 does not.
     */
    override fun isKenoDrawEvening(): Boolean {
        // The hour comes from formatting the current date with the HOUR pattern and parsing that
        // text as an integer.
        val currentHour = dateHelper.format(dateNowWorker.getDateNow(), DateFormatterEnum.HOUR.format).toInt()
        val drawCloseHours = gamesConfigWorker.getRTGGameConfig(gameType).properties.drawCloseHours
        val nineHour = drawCloseHours?.firstOrNull { it.index == 1}
        val nineClock = drawCloseHours?.firstOrNull { it.index == 2}

        return nineHour != null
                && currentHour >= nineHour.hour
                && nineClock != null
                && currentHour < nineClock.hour
    }

    /**
     * In the evening window with a mask id of 0 the full nbDays are added, otherwise one day less;
     * e.g. nbDays 3 adds 3 days or 2 days.
     */
    override fun predictDrawDays(nextDrawDate: TzDateTime, currentMask: KNMaskProxy, nbDays: Int): TzDateTime {
        val nbSeconds = nbDays.days
        return if (isKenoDrawEvening() && currentMask.id == 0)
            nextDrawDate.plus(nbSeconds) else nextDrawDate.plus(nbSeconds).minus(1.days)
    }

    /**
     * The date carries over from one mask day to the next, so each weekday's steps start where the
     * previous ones ended. On the first repeat a date already on the weekday stays put, and later
     * repeats add 7 days; e.g. from a Monday with day 3 and nbWeeks 2, the steps add 2 days to
     * reach Wednesday, then 7.
     */
    override fun predictDrawWeeks(nextDrawDate: TzDateTime, currentMask: Int, nbWeeks: Int): TzDateTime {
        var futurDrawDate = nextDrawDate

        // Moves the date forward to each draw day of the mask, once per week
        betDrawMaskWorker.getDaysFromDrawMask(currentMask).forEach { day ->
            repeat(nbWeeks) { index ->
                futurDrawDate = futurDrawDate.plus(
                    if (futurDrawDate.dayOfWeek.index1Monday == day)
                        (if (index == 0) 0.0 else 7.0).days
                    else {
                        (
                            if (day >= futurDrawDate.dayOfWeek.index1Monday)
                                day - futurDrawDate.dayOfWeek.index1Monday
                            else
                                (7 - (futurDrawDate.dayOfWeek.index1Monday - day))
                        ).days
                    }
                )
            }
        }

        return futurDrawDate
    }

    /**
     * For each weekday of the combined selected-period mask, the walk restarts at firstDrawDateV2
     * and records every matching date up to lastDrawDateV2 inclusive. Both V2 dates must be set,
     * as they are read with !!.
     */
    override fun predictDraws(draws: KNBetDrawsProxy, subscription: KNBetSubscriptionProxy): List<TzDateTime> {
        val days = betDrawMaskWorker.getDaysFromDrawMask(getSelectedPeriodMasksSum(subscription))
        val results = mutableListOf<TzDateTime>()
        val lastDrawDate = draws.lastDrawDateV2!!

        days.forEach { day ->
            var futurDrawDate = draws.firstDrawDateV2!!
            // A non-matching date jumps straight to the next occurrence of the weekday, e.g.
            // Friday (5) to Tuesday (2) is 7 - 3 = 4 days. From Monday the 1st to Monday the 15th
            // with day 3, the dates recorded are the 3rd and the 10th, and the 17th ends the loop.
            while (futurDrawDate <= lastDrawDate) {
                futurDrawDate = futurDrawDate.plus(
                    if (futurDrawDate.dayOfWeek.index1Monday == day) {
                        results.add(futurDrawDate)
                        7.days
                    } else {
                        (
                            if (day >= futurDrawDate.dayOfWeek.index1Monday)
                                day - futurDrawDate.dayOfWeek.index1Monday
                            else
                                (7 - (futurDrawDate.dayOfWeek.index1Monday - day))
                        ).days
                    }
                )
            }
        }
        // Dates are gathered one weekday at a time, so sorting restores chronological order across
        // weekdays.
        return results.sortedBy { it }
    }

    /**
     * True when the string dates are both present and differ, when a Keno bet has more than one
     * selected period, or when both V2 dates are set and differ.
     */
    override fun severalDraws(draws: KNBetDrawsProxy, subscription: KNBetSubscriptionProxy): Boolean {
        return draws.run {
            (firstDrawDate.isNotEmpty() && lastDrawDate.isNotEmpty() && firstDrawDate != lastDrawDate)
                    || (gameType == KNGameTypeEnum.KENO && getPeriodSize(subscription) > 1)
                    || (firstDrawDateV2 != null && lastDrawDateV2 != null && firstDrawDateV2 != lastDrawDateV2)
        }
    }

    override fun toDrawMasksList(subscription: KNBetSubscriptionProxy): List<Int> {
        // Amigo yields no masks, Keno delegates to the mask worker, and every other game repeats
        // the combined period mask once per unit of the selected duration id; e.g. id 3 and a mask
        // sum of 5 give [5, 5, 5].
        return when (gameType) {
            KNGameTypeEnum.AMIGO -> emptyList()
            KNGameTypeEnum.KENO -> {
                // Durations beyond a week are split into weekly subscriptions
                val durationSize = getDurationSize(subscription)
                val nbDuration = if (durationSize > 7) 7 else durationSize
                // Days are capped at 7 while the week count divides the duration value by 7 with
                // integer division; e.g. id 14 with value 14 gives 7 days over 2 weeks, and value
                // 10 would give 1 week.
                val nbSubscription = if (durationSize > 7) getSelectedDurationSum(subscription) / 7 else 1
                betDrawMaskWorker.getDrawMasksFromSubscription(
                    drawMaskPeriods = getSelectedPeriodMasksSum(subscription),
                    nbDaySubscription = nbDuration,
                    nbWeekSubscription = nbSubscription
                )
            }
            else -> {
                List(
                    size = getDurationSize(subscription),
                    init = {
                        getSelectedPeriodMasksSum(subscription)
                    }
                )
            }
        }
    }

    /**
     * True when the duration id exceeds betProperties.maxDurations.
     */
    override fun toggleJalvaRel(durationId: Int): Boolean = durationId > betProperties.maxDurations

    override fun toggleJalvaRelValid(
        subscription: KNBetSubscriptionProxy,
        checked: Boolean
    ): KNBetSubscriptionProxy {
        // Only jalvaRelValid is passed to copy, and the result is returned for the caller to keep.
        return subscription.copy(
            jalvaRelValid = checked
        )
    }

    /**
     * The matching duration goes through toggleSelect and every other one through unselect,
     * whereas togglePeriodById leaves non-matching periods as they are.
     */
    override fun toggleDurationById(subscription: KNBetSubscriptionProxy, durationId: Int): List<KNMaskProxy> {
        return subscription.durations.map {
            if (it.id == durationId)
                it.toggleSelect()
            else
                it.unselect()
        }
    }

    override fun togglePeriodById(subscription: KNBetSubscriptionProxy, periodId: Int): List<KNMaskProxy> {
        // Several periods can stay selected together, and getSelectedPeriodMasksSum adds up their
        // masks.
        return subscription.periods.map { if (it.id == periodId) it.toggleSelect() else it }
    }
}
