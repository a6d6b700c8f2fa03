/*
 * Builds string values from a bet being prepared, reading subscription, joker-plus and grid data
 * through the wrapped proxy's bet. Each public builder reads only constructor state, so they can
 * be called in any order. gameType picks the Keno or day-list period format and gates the
 * joker-plus value.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.getTrackingName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.activated
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedDurationSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodMasksSum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.toNumericString

class KNBetATInternetFactory(
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetPreparationProxy,
) {
    /**
     * Sums the selected period masks into one mask, maps it to a draw period and returns its
     * tracking name, or an empty string when that lookup yields null.
     */
    private fun buildPeriodsForKeno(): String {
        return DrawMaskHelper.getDrawPeriodFromFalconDrawMask(
            bet.bet.subscription.selectedPeriodMasksSum(),
        )?.getTrackingName() ?: ""
    }

    private fun buildPeriodsForLotoEuromillions(): String {
        // Only selected periods contribute their masks, which are turned into days and handed to
        // getDays with "_".
        val selectedPeriodsForLoto = bet.bet.subscription.periods.filter { it.selected }.map { it.mask }

        return DrawMaskHelper.getDays(DrawMaskHelper.getDaysFromDrawMasks(selectedPeriodsForLoto), "_")
    }

    fun buildAboDuration(): String =
        if (!bet.bet.jalvaRel) {
            // Only the first selected duration is checked: id 0 yields "0"; otherwise the sum of
            // all selected durations is returned.
            if (bet.bet.subscription.durations.firstOrNull { it.selected }?.id == 0) {
                "0"
            } else {
                bet.bet.subscription.selectedDurationSum().toString()
            }
        } else {
            "Illimité"
        }

    /**
     * Checked in order: jalvaRel gives "2", exactly one duration gives "0", anything else "1".
     */
    fun buildAboType(): String = if (bet.bet.jalvaRel) "2" else if (bet.bet.subscription.durationSize() == 1) "0" else "1"

    /**
     * Null unless the game is Keno or in the Loto universe and jokerPlus is non-empty.
     */
    fun buildJokerPlus(): String? =
        bet.bet.jokerPlus
            .takeIf { (gameType == KNGameTypeEnum.KENO || gameType.isLotoUniverse()) && it.isNotEmpty() }
            ?.activated()
            ?.toNumericString()

    /**
     * With no grids, any returns false.
     */
    fun buildOption(): String = bet.bet.grids.any { it.option }.toNumericString()

    /**
     * Every game type other than KENO falls back to the day-list format.
     */
    fun buildPeriods() =
        when (gameType) {
            KNGameTypeEnum.KENO -> buildPeriodsForKeno()
            else -> buildPeriodsForLotoEuromillions()
        }
}
