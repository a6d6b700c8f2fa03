/*
 * Builds the subscription state of a bet form: the list of draw periods and the list of durations,
 * rebuilt from the bet config and the draw masks already selected. The core subscription mapper
 * supplies the template period and duration entries. The game type then chooses the path. AMIGO
 * builds durations only, from the configured maximum. KENO adjusts durations and then periods for
 * the chosen duration. Other games mark durations and periods and raise the unavailable flag when
 * the selection no longer fits. Each period gets a draw date from getPeriodDrawDay, and periods
 * are sorted by that date.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.catalog.proxy.isEnabled
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import com.soywiz.klock.DateTime

internal class KNBetSubscriptionMapper(
    private val gameType: KNGameTypeEnum,
    private val betProperties: KNBetProperties,
    private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol,
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol,
    private val betCoreSubscriptionMapper: KNBetCoreSubscriptionMapperProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
) : KNBetSubscriptionMapperProtocol {

    override fun toSubscriptionProxy(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        selectedDrawMasks: List<Int>
    ): KNBetSubscriptionProxy {
        // The template entries built from the selected masks feed the KENO and default branches.
        // The AMIGO branch builds its durations without them.
        val subscription = betCoreSubscriptionMapper
            .toSubscriptionProxy(selectedDrawMasks)
        return when (gameType) {
            KNGameTypeEnum.AMIGO -> initSubscriptionForAmigo(selectedDrawMasks = selectedDrawMasks)
            KNGameTypeEnum.KENO -> initSubscriptionForKeno(
                betConfig = betConfig,
                selectedDrawMasks = selectedDrawMasks,
                subscription = subscription
            )
            else -> initSubscription(
                betPreference = betPreference,
                betConfig = betConfig,
                selectedDrawMasks = selectedDrawMasks,
                subscription = subscription
            )
        }
    }

    override fun getPeriodDrawDay(
        betConfig: KNBetStateConfigProxy,
        period: KNMaskProxy,
        duration: Int
    ): DateTime? {
        // A config with no next draw day yields null. When periods are later sorted by subValue,
        // null values come first.
        val nextDrawDay = betConfig.nextDrawDay ?: return null
        return when (gameType) {
            // KENO counts the duration in days and passes the whole period proxy. Other games
            // count the duration in weeks and pass only the period's mask.
            KNGameTypeEnum.KENO -> betSubscriptionWorker.predictDrawDays(
                nextDrawDate = nextDrawDay,
                currentMask = period,
                nbDays = duration
            )
            else -> betSubscriptionWorker.predictDrawWeeks(
                nextDrawDate = nextDrawDay,
                currentMask = period.mask,
                nbWeeks = duration
            )
        }
    }

    // --------------------------------------------------
    // region Private
    // --------------------------------------------------
    private fun initSubscriptionForAmigo(
        selectedDrawMasks: List<Int>,
    ): KNBetSubscriptionProxy {
        // AMIGO bets carry no period choice, so only durations are filled.
        return KNBetSubscriptionProxy(
            periods = emptyList(),
            durations = initDurationsForAmigo(selectedDrawMasks),
        )
    }

    private fun initSubscriptionForKeno(
        betConfig: KNBetStateConfigProxy,
        selectedDrawMasks: List<Int>,
        subscription: KNBetSubscriptionProxy,
    ): KNBetSubscriptionProxy {
        val availableDrawMasks = betConfig.drawConfiguration.weekMasks
        val durations = initDurationsForKeno(
            availableDrawMasks = availableDrawMasks,
            duration = subscription.durations
        )
        val availablePeriods = subscription.periods
        // first throws NoSuchElementException if no duration is selected. That can happen when
        // initDurationsForKeno returns the templates unchanged and none of them is marked
        // selected.
        val periods = durations.first { it.selected }.let {
            initPeriodsForKeno(
                betConfig = betConfig,
                availableMasks = availableDrawMasks,
                selectedDrawMasks = selectedDrawMasks,
                periods = availablePeriods,
                duration = it.value
            )
        }
        return KNBetSubscriptionProxy(periods, durations)
    }

    private fun initSubscription(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        selectedDrawMasks: List<Int>,
        subscription: KNBetSubscriptionProxy,
    ): KNBetSubscriptionProxy {
        // Becomes the unavailable flag of the result. It is set only when some draw mask was
        // selected.
        var forceRefresh = false
        val periods = mutableListOf<KNMaskProxy>()
        val durations = mutableListOf<KNMaskProxy>()
        val availableDrawMasks = betConfig.drawConfiguration.weekMasks
        // Only the first selected mask is turned into days. An empty selection gives no days,
        // which initPeriods treats as "nothing chosen yet".
        val selectedDays = selectedDrawMasks
            .takeIf { it.isNotEmpty() }
            ?.let { betDrawMaskWorker.getDaysFromDrawMask(it.first()) }
            ?: emptyList()
        // With no available week masks, both lists stay empty. The check below then falls back to
        // a selected duration of 1.
        if (availableDrawMasks.isNotEmpty()) {
            durations.addAll(
                initDurations(
                    betPreference = betPreference,
                    betConfig = betConfig,
                    availableDrawMasks = availableDrawMasks,
                    selectedDrawMasks = selectedDrawMasks,
                    duration = subscription.durations,
                )
            )
            val availablePeriods = subscription.periods
            // Throws if no duration is selected. initDurations selects the entry at the
            // selection's last index, or index 0, so the template list must be long enough to hold
            // that entry.
            val durationSelected = durations.first { it.selected }
            periods.addAll(
                initPeriods(
                    betConfig = betConfig,
                    availableDrawMasks = availableDrawMasks,
                    selectedDays = selectedDays,
                    periods = availablePeriods,
                    duration = durationSelected.value,
                )
            )
        }
        if (selectedDrawMasks.isNotEmpty()) {
            val sizeAvailableDurations = selectedDrawMasks.size
            val durationSelected = durations.firstOrNull { it.selected }?.value ?: 1
            // A reset is required when the selected draw mask no longer matches the selected periods
            val res = if (sizeAvailableDurations <= durationSelected) {
                val selectedDrawMask = selectedDrawMasks.first()
                val selectPeriods = periods.filter { period -> period.selected }
                selectedDrawMask != selectPeriods.sumOf { it.mask }
            } else true
            forceRefresh = res
        }
        return KNBetSubscriptionProxy(
            periods = periods,
            durations = durations,
            unavailable = forceRefresh
        )
    }

    /**
     * Calculates the periods for a subscription bet
     */
    private fun initPeriods(
        betConfig: KNBetStateConfigProxy,
        availableDrawMasks: List<Int>,
        selectedDays: List<Int>,
        periods: List<KNMaskProxy>,
        duration: Int
    ): List<KNMaskProxy> {
        // The caller passes a non-empty list, so the fallback of 0 is only reached if that
        // changes.
        val minDrawMask = availableDrawMasks.firstOrNull() ?: 0
        val availableDays = betDrawMaskWorker.getDaysFromDrawMask(minDrawMask)
        // Each day takes 4 bits of the mask
        val availableMasks = availableDays.map { 1 shl (((it - 1) * 4) + 2) }
        // The first day of the next draw mask, or 0 when that mask yields no day. It is used only
        // for the placeholder period below.
        val nextDrawMaskDay = betDrawMaskWorker
            .getDaysFromDrawMask(betConfig.drawConfiguration.nextDrawMask)
            .firstOrNull() ?: 0
        // When subscription is not available, a single placeholder period is returned. It is both
        // selected and disabled whenever a next draw day exists.
        return if (betProperties.subscriptionAvailable) {
            periods.map { period ->
                val isSelected = if (period.selected && availableMasks.contains(period.mask)) {
                    true
                } else {
                    val containsNoTwice = availableDrawMasks
                        .contains(0).not()
                    val isDrawMaskNextDraw =
                        period.mask == betConfig.drawConfiguration.nextDrawMask
                    containsNoTwice &&
                            (selectedDays.isEmpty() ||
                                    availableDays.containsAll(selectedDays).not()) &&
                            isDrawMaskNextDraw
                }
                val disabled = availableMasks.contains(period.mask).not()
                val subValue = getPeriodDrawDay(betConfig, period, duration)
                period.copy(selected = isSelected, disabled = disabled, subValue = subValue)
            }.sortedBy { it.subValue }
        } else {
            listOf(
                KNMaskProxy(
                    selected = nextDrawMaskDay != 0,
                    disabled = nextDrawMaskDay != 0
                )
            )
        }
    }

    private fun initDurations(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        availableDrawMasks: List<Int>,
        selectedDrawMasks: List<Int>,
        duration: List<KNMaskProxy>
    ): List<KNMaskProxy> {
        val result = mutableListOf<KNMaskProxy>()
        // Example: two selected masks with three available masks selects index 1. Four selected
        // masks with three available masks falls back to index 0.
        val durations = duration.mapIndexed { index, durationProxy ->
            val isSelected = if (selectedDrawMasks.isNotEmpty() &&
                selectedDrawMasks.size <= availableDrawMasks.size
            ) {
                index == selectedDrawMasks.lastIndex
            } else {
                index == 0
            }
            // Entries past the available masks get mask 0 and are disabled. Example: with two
            // available masks, index 2 onward is disabled.
            val subduration = availableDrawMasks.getOrNull(index) ?: 0
            durationProxy.copy(
                selected = isSelected,
                disabled = index > availableDrawMasks.lastIndex,
                mask = subduration
            )
        }
        result.addAll(durations)
        // Adds one extra duration, never selected, only for online bets when the jalvaRel feature
        // is enabled for this game. result.last() throws if the template list is empty. The new
        // entry's value is the previous entry's id plus 1.
        if (
            catalogWorker.get().bet.feature.jalvaRel.isEnabled(gameType) &&
            betPreference == KNBetPreferenceEnum.ONLINE
        ) {
            val disabled = result.last().disabled || !betConfig.subscriptionEnabled
            result.add(
                KNMaskProxy(
                    value = result.last().id + 1,
                    mask = 1,
                    selected = false,
                    disabled = disabled
                )
            )
        }
        return result
    }

    private fun initDurationsForAmigo(
        selectedDrawMasks: List<Int>,
    ): List<KNMaskProxy> {
        val result = mutableListOf<KNMaskProxy>()
        // Builds entries 1 to maxDurations, with value and mask equal. With no selection, the
        // first entry is selected. Otherwise the entry whose zero-based index equals the worker's
        // day count for the first mask is selected. If no index matches, nothing is selected.
        repeat(betProperties.maxDurations) {
            val maskDays = it + 1
            result.add(
                KNMaskProxy(
                    value = maskDays,
                    mask = maskDays,
                    selected = (
                            if (selectedDrawMasks.isEmpty()) it == 0
                            else it == betDrawMaskWorker.getDrawNbDaysFromSelection(selectedDrawMasks.first())
                            ),
                )
            )
        }
        return result
    }

    private fun initDurationsForKeno(
        availableDrawMasks: List<Int>,
        duration: List<KNMaskProxy>,
    ): List<KNMaskProxy> {
        // With more than one available mask, the templates are returned untouched. Their selection
        // then comes only from the core mapper.
        if (availableDrawMasks.size > 1) return duration
        val drawDays = betDrawMaskWorker.getDaysFromDrawMasks(availableDrawMasks)
        // An entry whose value is a draw day keeps its own selection. Any other entry is selected
        // only at position 0. Example: draw days [1, 2] leave positions 0 and 1 enabled and
        // disable position 2 onward.
        return duration.mapIndexed { position, durationProxy ->
            val isDurationSelected = durationProxy.value in drawDays
            val selected = if (isDurationSelected) durationProxy.selected else position == 0
            val disabled = position > drawDays.lastIndex
            durationProxy.copy(selected = selected, disabled = disabled)
        }
    }

    private fun initPeriodsForKeno(
        betConfig: KNBetStateConfigProxy,
        availableMasks: List<Int>,
        selectedDrawMasks: List<Int>,
        periods: List<KNMaskProxy>,
        duration: Int
    ): List<KNMaskProxy> {
        // first() throws on an empty mask list. A single draw period other than NOON_EVENING
        // narrows the available periods to that period's drawmask. Otherwise every template period
        // is available.
        val enumDrawMask = betDrawMaskWorker.getDrawPeriodFromFalconDrawMask(availableMasks.first())
        val availablePeriods = when {
            enumDrawMask != null && enumDrawMask != KNBetDrawPeriodEnum.NOON_EVENING -> {
                listOf(enumDrawMask.drawmask)
            }
            else -> periods.map { it.mask }
        }
        // Falls back to 0 when nothing is selected or the mask maps to no draw period.
        val selectedPeriod = if (selectedDrawMasks.isNotEmpty()) {
            betDrawMaskWorker.getDrawPeriodFromFalconDrawMask(selectedDrawMasks.first())?.drawmask ?: 0
        } else {
            0
        }

        val isSingleDay = betSubscriptionWorker.isKenoDrawEvening()
        return periods.mapIndexed { index, period ->
            val isWrongMaskWithDraw = (selectedPeriod != period.mask &&
                    KNBetDrawPeriodEnum.NOON_EVENING.drawmask != selectedPeriod) ||
                    availablePeriods.contains(period.mask).not()
            // False when the period is available and either only one period is available, or the
            // evening flag points at it. With the flag false that is index 0; with the flag true
            // it is any later index.
            val isWrongMaskWithOneDraw =
                ((if (index == 0) isSingleDay else isSingleDay.not()) &&
                        availablePeriods.size != 1) ||
                        availablePeriods.contains(period.mask).not()
            // The second case is a fallback used only when the selected period is not among the
            // available ones. Example: with nothing selected (0), two available periods and no
            // evening draw, index 0 is picked.
            val isSelected = isWrongMaskWithDraw == false ||
                    (isWrongMaskWithOneDraw == false && availablePeriods.contains(selectedPeriod).not())
            val disabled = availablePeriods.contains(period.mask).not()
            val subValue = getPeriodDrawDay(betConfig, period, duration)
            period.copy(selected = isSelected, disabled = disabled, subValue = subValue)
        }.sortedBy { it.subValue }
    }
    // endregion
}
