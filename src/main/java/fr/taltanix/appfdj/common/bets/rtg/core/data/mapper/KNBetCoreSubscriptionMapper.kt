/*
 * Builds a bet's subscription choices, a list of draw periods and a list of durations as mask
 * proxies, marking selected entries from the draw masks already chosen. toSubscriptionProxy routes
 * by the game type fixed at construction. AMIGO gets only durations from betProperties, and KENO
 * gets noon and evening periods with day-count durations. Other games get day periods from the
 * game config's draw masks, numbered durations, and a flag for whether the chosen masks still fit.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

internal class KNBetCoreSubscriptionMapper(
    private val gameType: KNGameTypeEnum,
    private val betDrawMasksWorker: KNBetDrawMaskWorkerProtocol,
    private val betProperties: KNBetProperties,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
) : KNBetCoreSubscriptionMapperProtocol {
    /**
     * Makes maxDurations proxies with id and value 1 to maxDurations, each carrying the game
     * config's drawMasks. Index selectedDrawMasks.size - 1 is selected, so three masks select
     * value 3, and no masks select value 1. More masks than maxDurations match nothing and hit the
     * fallback.
     */
    private fun initDurations(selectedDrawMasks: List<Int>?): List<KNMaskProxy> {
        val durationProxies = mutableListOf<KNMaskProxy>()
        for (index in 0..betProperties.maxDurations - 1) {
            val selected =
                if (!selectedDrawMasks.isNullOrEmpty()) {
                    index == (selectedDrawMasks.size - 1)
                } else {
                    index == 0
                }
            durationProxies.add(
                KNMaskProxy(
                    id = index + 1,
                    value = index + 1,
                    mask = gamesConfigWorker.getRTGGameConfig(gameType).properties.drawMasks,
                    selected = selected,
                ),
            )
        }

        return if (durationProxies.isNotEmpty() && durationProxies.any { it.selected }) {
            durationProxies
        } else {
            if (durationProxies.isNotEmpty()) {
                // Fallback swaps the first entry for its select() result at the same index, so
                // order and ids stay.
                val selectedDuration = durationProxies.first().select()
                durationProxies.removeAt(0)
                durationProxies.add(0, selectedDuration)
            }
            durationProxies
        }
    }

    /**
     * An entry of betProperties.durations is selected when it equals the day count
     * getDaysFromDrawMasksKeno gives for the chosen masks. Null or empty masks select nothing, so
     * the fallback applies.
     */
    private fun initDurationsForKeno(selectedDrawMasks: List<Int>?): List<KNMaskProxy> {
        val proxies = mutableListOf<KNMaskProxy>()
        val selectedDays =
            selectedDrawMasks?.let {
                betDrawMasksWorker.getDaysFromDrawMasksKeno(it)
            }
        betProperties.durations.forEachIndexed { index, duration ->
            val currentDays =
                selectedDrawMasks?.takeIf { it.isNotEmpty() }?.let {
                    betDrawMasksWorker.getDaysFromDrawMasksKeno(it)
                }
            val selected = selectedDays != null && duration == currentDays
            proxies.add(
                KNMaskProxy(
                    id = index + 1,
                    value = duration,
                    selected = selected,
                ),
            )
        }
        return if (proxies.isNotEmpty() && proxies.any { it.selected }) {
            proxies
        } else {
            if (proxies.isNotEmpty()) {
                val selectedDuration = proxies.first().select()
                proxies.removeAt(0)
                proxies.add(0, selectedDuration)
            }
            proxies
        }
    }

    /**
     * One proxy per day from the config's draw mask, with 0-based ids, selected when the day is
     * among the days of the bet's first mask; every proxy is disabled.
     */
    private fun initPeriods(
        gameType: KNGameTypeEnum,
        selectedDays: MutableList<Int>,
    ): List<KNMaskProxy> {
        val periodProxies = mutableListOf<KNMaskProxy>()
        betDrawMasksWorker
            .getDaysFromDrawMask(
                gamesConfigWorker.getRTGGameConfig(gameType).properties.drawMasks,
            ).mapIndexed { index, i ->
                val selected = selectedDays.contains(i)
                periodProxies.add(
                    KNMaskProxy(
                        id = index,
                        // Bit of this day in the draw mask
                        mask = 1 shl (((i - 1) * 4) + 2),
                        selected = selected,
                        disabled = true,
                    ),
                )
            }
        return periodProxies
    }

    /**
     * Always two proxies, NOON then EVENING, with ids 0 and 1. NOON_EVENING selects both, a single
     * matching period selects one. Null, empty or unmatched input sets drawMask to 0.
     */
    private fun initPeriodsForKeno(selectedPeriods: List<Int>?): MutableList<KNMaskProxy> {
        val drawMasks =
            listOf(
                KNBetDrawPeriodEnum.NOON.drawmask,
                KNBetDrawPeriodEnum.EVENING.drawmask,
            )
        val drawMask =
            selectedPeriods
                ?.takeIf { it.isNotEmpty() }
                ?.let { DrawMaskHelper.getDrawPeriodFromFalconDrawMask(it[0]) }
                ?.drawmask ?: 0
        val periodProxies = mutableListOf<KNMaskProxy>()
        drawMasks.mapIndexed { index, drawPeriodElement ->
            val selected =
                drawMask == drawPeriodElement ||
                    KNBetDrawPeriodEnum.NOON_EVENING.drawmask == drawMask
            periodProxies.add(
                KNMaskProxy(
                    id = index,
                    mask = drawPeriodElement,
                    selected = selected,
                ),
            )
        }
        return periodProxies
    }

    private fun initSubscription(
        gameType: KNGameTypeEnum,
        selectedDrawMasks: List<Int>?,
    ): KNBetSubscriptionProxy {
        val periods = mutableListOf<KNMaskProxy>()
        val durations = mutableListOf<KNMaskProxy>()
        val selectedDays = mutableListOf<Int>()
        if (!selectedDrawMasks.isNullOrEmpty()) {
            selectedDays.addAll(
                betDrawMasksWorker.getDaysFromDrawMask(
                    selectedDrawMasks.first(),
                ),
            )
        }
        periods.addAll(initPeriods(gameType, selectedDays))
        durations.addAll(initDurations(selectedDrawMasks))

        // Unavailable when there are more masks than the selected duration value (1 if none), or
        // when the first mask differs from the sum of selected period masks. With periods 4 and 64
        // selected, one mask of 68 gives false. No masks give false.
        val isChange =
            if (!selectedDrawMasks.isNullOrEmpty()) {
                if (selectedDrawMasks.size <= durations.firstOrNull { it.selected }?.value ?: 1) {
                    selectedDrawMasks.first() != periods.filter { it.selected }.sumOf { it.mask }
                } else {
                    true
                }
            } else {
                false
            }
        return KNBetSubscriptionProxy(
            periods,
            durations,
            unavailable = isChange,
        )
    }

    /**
     * Amigo has no periods, and the draw number is selected only if betProperties.durations
     * contains it, otherwise the first entry is selected. With [1, 2, 5], 5 selects the third
     * entry and 4 the first. durations needs at least maxDurations entries.
     */
    private fun initSubscriptionForAmigo(selectedDrawNumber: Int?): KNBetSubscriptionProxy {
        val durations = mutableListOf<KNMaskProxy>()

        for (index in 0..betProperties.maxDurations - 1) {
            val selected =
                if (selectedDrawNumber != null && betProperties.durations.contains(selectedDrawNumber)) {
                    selectedDrawNumber == betProperties.durations[index]
                } else {
                    index == 0
                }
            durations.add(
                KNMaskProxy(
                    id = index + 1,
                    value = betProperties.durations[index],
                    selected = selected,
                ),
            )
        }

        return KNBetSubscriptionProxy(
            durations = durations,
            periods = emptyList(),
        )
    }

    private fun initSubscriptionForKeno(selectedDrawMasks: List<Int>?): KNBetSubscriptionProxy {
        val periods: MutableList<KNMaskProxy> = initPeriodsForKeno(selectedDrawMasks)
        val durations: List<KNMaskProxy> = initDurationsForKeno(selectedDrawMasks)
        return KNBetSubscriptionProxy(
            periods = periods,
            durations = durations,
        )
    }

    /**
     * AMIGO reads only the list's first entry as a draw count, while the other branches take the
     * whole list.
     */
    override fun toSubscriptionProxy(selectedDrawMasks: List<Int>?) =
        when (gameType) {
            KNGameTypeEnum.AMIGO -> initSubscriptionForAmigo(selectedDrawMasks?.firstOrNull())
            KNGameTypeEnum.KENO -> initSubscriptionForKeno(
                selectedDrawMasks = selectedDrawMasks,
            )

            else -> initSubscription(gameType, selectedDrawMasks)
        }
}
