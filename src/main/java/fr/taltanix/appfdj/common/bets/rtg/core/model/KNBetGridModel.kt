/*
 * Adapts one bet grid for display on top of KNSimpleGridModel. The subtitle is the grid amount,
 * shown as zero when absent. The main numbers are the classic numbers followed by the special
 * ones, and the secondary numbers are wrapped as number models. For a Loto grid with the option
 * set, the parent's option text is hidden and the option shows instead as the prefix "Option 2nd
 * tirage".
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import org.kodein.di.DI
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getClassics
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSpecials
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal class KNBetGridModel(
  di: DI,
  gameType: KNGameTypeEnum,
  grid: KNBetGridProxy
) : KNSimpleGridModel(di, gameType, grid) {

    /**
     * This uses the same condition as secondaryNumbersPrefix: whenever that returns the prefix,
     * this returns null.
     */
    override val option: String? get() = when {
        (gameType == KNGameTypeEnum.LOTO && grid.option) -> null
        else -> super.option
    }

    override val subTitle: String get() = grid.amount.toStringOrZero()

    override val numbers: List<KNBetNumberModelProtocol> get() {
        val allNumbers: MutableList<KNBetNumberModelProtocol> = mutableListOf()
        // Classics are added before specials, so the specials always follow the classics in the
        // returned list.
        allNumbers.addAll(grid.getClassics().map { KNBetNumberModel(it) })
        allNumbers.addAll(grid.getSpecials().map { KNBetNumberModel(it) })
        return allNumbers
    }

    override val secondaryNumbersPrefix: String? get() = when {
        (grid.option && gameType == KNGameTypeEnum.LOTO) -> "Option 2nd tirage"
        else -> null
    }

    override val secondaryNumbers: List<KNBetNumberModel>? get() =
        grid.secondaryNumbers?.map { KNBetNumberModel(it) }
}
