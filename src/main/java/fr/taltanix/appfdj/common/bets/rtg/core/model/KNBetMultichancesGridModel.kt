/*
 * Variant of KNSimpleGridModel for multichances grids that lists classic and special numbers
 * together and has no subtitle. Only numbers and subTitle are overridden. Everything else is
 * inherited and built from the same di, gameType and grid.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getClassics
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSpecials
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI

/**
 * Class model [KNBetMultichancesGridModel].
 */
internal class KNBetMultichancesGridModel(
    di: DI,
    gameType: KNGameTypeEnum,
    grid: KNBetGridProxy,
) : KNSimpleGridModel(di, gameType, grid) {

    // Protocol Computed Properties ================================================================================================================================

    override val numbers: List<KNBetNumberModelProtocol>
        get() = ArrayList<KNBetNumberModelProtocol>()
            .apply {
                // Classics are added before specials, so every classic number precedes every
                // special one; a fresh list is built on each read.
                addAll(grid.getClassics().map { KNBetNumberModel(it) })
                addAll(grid.getSpecials().map { KNBetNumberModel(it) })
            }

    /**
     * Declared as Nothing?, so null is the only value it can ever return.
     */
    override val subTitle: Nothing?
        get() = null
}
