/*
 * Builds the two text lines that describe a MultiChances pack for one bet. The game type selects
 * the multichances worker from the container, and the bet and pack supply the numbers. Both
 * methods only read the injected state and build a fresh string on each call.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.utils.pluralize

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

public class KNMineTiaMultichancesGridInfoModel(override val di: DI, private val gameType: KNGameTypeEnum,
                                                   private val bet: KNBetProxy, private val pack: KNBetPackMultichancesProxy) : KNMineTiaMultichancesGridInfoModelProtocol, DIAware {
    /**
     * Resolved lazily by game type on first use, so a missing binding fails at the first call, not
     * at construction.
     */
    private val multichancesWorker by di.instance<KNGameTypeEnum, KNBetMultichancesWorkerProtocol>(arg = gameType)

    fun getBetMultichancesGridInfoPackDescription(): String {
        val partValue = multichancesWorker.getSelectedPart(bet.multichances).value
        // Pluralized only when partValue is above 1, so 1 stays singular and 3 becomes plural.
        val partTitle = "part".pluralize(partValue > 1)
        return "Pack MultiChances ${gameType.title} ${pack.totalBoards} - $partValue $partTitle"
    }

    fun getBetMultichancesGridInfoPackGridDetails(): String {
        val totalGrids = KNStringHelper.getMultipleGrids(pack.description.count())
        // Reads the first description entry as typical for every grid, so description must not be
        // empty or first() throws NoSuchElementException.
        val numbers = KNStringHelper.getNumbers(gameType, pack.description.first().numberOfNumber, pack.description.first().numberOfAdditional)
        val chances = KNStringHelper.getSimpleGrids(pack.totalBoards)
        return "$totalGrids - $numbers - soit $chances"
    }

}
