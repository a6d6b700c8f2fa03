/*
 * Builds the gauge view model for one grid from its count of selected balls and its selected
 * stake. A game-specific grid worker, resolved through DI with the game type as argument, decides
 * through isMin whether the grid has reached its minimum. That flag enables the gauge and switches
 * between showing the prompt text and the max-profit label, so exactly one of the two is non-null.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedStakeAmount
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.numbersSelected
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetPreparationGaugeModel(
    di: DI,
    val gameType: KNGameTypeEnum,
    private val grid: KNBetGridProxy
) : KNBetPreparationGaugeModelProtocol {

    /**
     * Resolved lazily on first use from the container, keyed by gameType.
     */
    private val betGridWorker: KNBetGridWorkerProtocol by di.instance(arg = gameType)

    override val betGaugeDescription: String?
        get() = if (!betGridWorker.isMin(grid)) "Choisissez vos numéros" else null

    override val betGaugeEndMention: String
        get() = "+\u00a0de\ngains"

    override val betGaugeLevel: KNBetGaugeLevelModelProtocol
        get() {
            // Maps the selection count onto a 0 to 9 level: 0 or 1 gives 0, 2 through 10 give
            // count minus 1 (5 selected gives 4), and 11 or more are capped at 9.
            var level = grid.numbers.numbersSelected().size
            return KNBetGaugeLevelModel(
                0,
                when (level) {
                    in 0 until 2 -> 0
                    in 2 until 11 -> level - 1
                    else -> 9
                },
                9
            )
        }

    override val betGaugeMaxProfit: String?
        get() = if (betGridWorker.isMin(grid)) "Gain\nmax :" else null

    override val betGaugeOptionMention: String?
        get() = if (grid.option) "x multiplicateur" else null

    override val betGaugeProfit: KNBetGaugeProfitModelProtocol?
        get() {
            var number = grid.numbers.numbersSelected().size
            // When the factory has no entry for this count the profit is null. Otherwise it is the
            // stake times the factor, so a stake of 2 with a factor of 10 gives 20, converted to a
            // string.
            val profit = KNBetKenoProfitFactory().getProfit(number)
            return if (profit != null) {
                val profitString =
                    (grid.stakes.selectedStakeAmount * profit.profit).toStringOrEmpty()
                KNBetGaugeProfitModel(profitString)
            } else {
                null
            }
        }

    override val betGaugeStartMention: String
        get() = "+\u00a0de\nchances"

    override val isBetGaugeEnabled: Boolean
        get() = betGridWorker.isMin(grid)
}
