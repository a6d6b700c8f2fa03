/*
 * Builds the display data for the EuroMillions Étoile+ option. The price comes from the count of
 * simple grids, and the explanation key is fixed. The layout of the HTML mention texts depends on
 * the mobile setting and the bet mode. The class also reports whether the grids already carry the
 * option. Properties are getters recomputed on each read, and the worker and app configuration are
 * resolved from DI on first use.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetPreparationStarPlusOptionModel(
    di: DI,
    private val mode: KNBetModeEnum,
    private val grids: List<KNBetGridProxy>
) : KNBetPreparationOptionModelBuilderProtocol
{
    // <editor-fold desc="Private properties">
    private val betGridWorker: KNBetGridWorkerProtocol by di.instance(arg = KNGameTypeEnum.EUROMILLIONS)
    // Looked up by the "appConfiguration" tag. Only its mobile flag is read here.
    private val appConfiguration: KNAppConfiguration by di.instance(tag = "appConfiguration")
    // </editor-fold>

    // <editor-fold desc="KNBetPreparationOptionModelBuilderProtocol">
    override val betPreparationAmount: String
        get() = "+ ${betPreparationAmountNumber.toStringAmount()}"

    override val betPreparationAmountNumber: Int
        get()
        {
            val nbSimple = betGridWorker.getNbSimple(grids)
            // A count of zero or less is treated as one, so the amount is never below 100. For
            // example, 3 simple grids give 300, and 0 gives 100.
            return (if(nbSimple > 0) nbSimple else 1) * 100
        }

    override val betPreparationExplanation: KNBetExplanationEnum
        get()
        {
            return KNBetExplanationEnum.STAR_PLUS
        }

    override val betPreparationJackpotMention: String
        get()
        {
            val builder = StringBuilder()

                // On mobile the headline stays one bold line. Elsewhere it is split into two bold
                // parts separated by a newline.
                if( appConfiguration.mobile )
                    builder.append(
                        "<strong>\u00c9toile+, l'option qui transforme 0 bon num\u00e9ros en euros !</strong>"
                    )
                else
                {
                    builder.append("<strong>\u00c9toile+, l'option qui transforme</strong>")
                    builder.append("\n")
                    builder.append("<strong>0 bon num\u00e9ros en euros !</strong>")
                }

            return builder.toString()
        }

    override val betPreparationMention: String
        get()
        {
            val builder = StringBuilder().append("Option\u00a0\u00c9toile+")

            // As in the second-draw option, only speedy mode appends the small line saying the
            // option applies to all grids.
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
