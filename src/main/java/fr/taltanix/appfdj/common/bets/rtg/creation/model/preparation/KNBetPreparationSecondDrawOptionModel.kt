/*
 * Builds the display data for the Loto second-draw option while a bet is being prepared: a price
 * summed over the given grids, an explanation key, HTML mention texts, and whether the grids
 * already carry the option. Every property is a getter that is recomputed on each read, so the
 * results follow the current grids and bet config. The grid worker is resolved from DI on first
 * use.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetPreparationSecondDrawOptionModel(
    di: DI,
    private val betConfig: KNBetStateConfigProxy,
    private val mode: KNBetModeEnum,
    private val grids: List<KNBetGridProxy>
) : KNBetPreparationOptionModelBuilderProtocol
{
    // <editor-fold desc="Private properties">
    private val betGridWorker: KNBetGridWorkerProtocol by di.instance(arg = KNGameTypeEnum.LOTO)
    // </editor-fold>

    // <editor-fold desc="KNBetPreparationOptionModelBuilderProtocol">
    override val betPreparationAmount: String
        get() = "+ ${betPreparationAmountNumber.toStringAmount()}"

    override val betPreparationAmountNumber: Int
        get() = grids.sumBy { betGridWorker.getSecondDrawAmount(it, this.betConfig).toInt() }

    override val betPreparationExplanation: KNBetExplanationEnum
        get() = KNBetExplanationEnum.SECOND_DRAW

    override val betPreparationJackpotMention: String
        get()
        {
            return StringBuilder()
                .append("Tentez de d\u00e9crocher")
                .append(" ")
                .append("<strong>100\u00a0000\u00a0\u20ac</strong>")
                .append(" ")
                .append("en rejouant vos")
                .append(" ")
                .append("<strong>5\u00a0num\u00e9ros</strong>")
                .toString()
        }

    override val betPreparationMention: String
        get()
        {
            val builder = StringBuilder().append("Option\u00a02<sup>nd</sup>\u00a0tirage")

            // Only speedy mode adds a second, smaller line after a newline, because in that mode
            // the option covers every grid.
            if( this.mode == KNBetModeEnum.SPEEDY )
            {
                builder.append("\n")
                builder.append("<small>Sur\u00a0toutes\u00a0vos\u00a0grilles</small>")
            }

            return builder.toString()
        }

    override val isBetPreparationSelected: Boolean
        get() = betGridWorker.hasOption(grids)
    // </editor-fold>
}
