/*
 * Derives tracking values for a bet being prepared: the subscription duration and type, the
 * activated Joker+ options, how many grids carry an option, and the names of the selected draw
 * periods. Every method reads `bet.bet` at call time and nothing is cached, so results follow the
 * proxy's current state and the methods can be called in any order. `gameType` only picks
 * branches: KENO or loto-universe games for Joker+, and KENO versus every other game for periods.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.getTrackingName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.activated
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedDurationSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodMasksSum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.toNumericString

class KNBetPianoAnalyticsFactory(
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetPreparationProxy
) {
    /**
     * Returns "Illimité" for an jalvaRel bet. Otherwise it returns "0" when the first selected
     * duration has id 0, else the sum of the selected durations.
     */
    fun buildAboDuration(): String {
        return if (!bet.bet.jalvaRel) {
            // Only the first selected duration is checked; when none is selected, `proxy` is null
            // and the sum branch is taken.
            val proxy:KNMaskProxy? = bet.bet.subscription.durations.firstOrNull {
                it.selected
            }
            if (proxy != null && proxy.id == 0)
                "0"
            else
                bet.bet.subscription.selectedDurationSum().toString()
        } else "Illimité"
    }

    fun buildAboType(): String {
        // The value is "2" for jalvaRel. Otherwise it is "0" when durationSize is exactly 1, and
        // "1" for any other size.
        return if (bet.bet.jalvaRel) "2" else if (bet.bet.subscription.durationSize() == 1) "0" else "1"
    }

    fun buildJokerPlus(): String? {
        val jokerPlus:List<KNBetJokerPlusProxy> = bet.bet.jokerPlus
        // Joker+ is reported only for KENO or loto-universe games, and an empty list is turned
        // into null, so those cases return null instead of converting an empty activation list.
        return (if (gameType == KNGameTypeEnum.KENO || gameType.isLotoUniverse()) {
            if (jokerPlus.isNotEmpty()) jokerPlus else null
        } else null)
            ?.let {
                it.activated()
            }?.toNumericString()
    }

    fun buildOption(): Int {
        val grids:List<KNBetGridProxy> = bet.bet.grids
        // Counts the grids whose `option` flag is set, so a bet with no grids gives 0.
        return grids.count { it.option }
    }

    fun buildPeriods(): String {
        // Any game type other than KENO, not only Loto or EuroMillions, goes through the day-based
        // path.
        return when (gameType) {
            KNGameTypeEnum.KENO -> buildPeriodsForKeno()
            else -> buildPeriodsForLotoEuromillions()
        }
    }

    private fun buildPeriodsForKeno(): String {
        // The selected period masks are summed into one mask before lookup; an unknown mask gives
        // a null period and the result falls back to an empty string.
        return DrawMaskHelper.getDrawPeriodFromFalconDrawMask(bet.bet.subscription.selectedPeriodMasksSum())?.getTrackingName()?.lowercase() ?: ""
    }

    private fun buildPeriodsForLotoEuromillions(): String {
        // Only periods flagged selected contribute masks; their days are rendered by `getDays`
        // with "_" and lowercased.
        return DrawMaskHelper.getDays(
            DrawMaskHelper.getDaysFromDrawMasks(bet.bet.subscription.periods.filter { it.selected }.map { it.mask }),
            "_"
        ).lowercase()
    }
}
