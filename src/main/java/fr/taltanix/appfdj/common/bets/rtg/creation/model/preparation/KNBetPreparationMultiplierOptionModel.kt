package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * KENO option model.
 */
internal class KNBetPreparationMultiplierOptionModel(di: DI, private val grids: List<KNBetGridProxy>) :

    KNBetPreparationOptionModelBuilderProtocol {

    // Grid worker bound to the KENO game type.
    private val betGridWorker: KNBetGridWorkerProtocol by di.instance(arg = KNGameTypeEnum.KENO)

    /** @see KNBetPreparationOptionModelBuilderProtocol.betPreparationAmount */
    override val betPreparationAmount get() = "+ ${betPreparationAmountNumber.toStringAmount()}"

    /** @see KNBetPreparationOptionModelBuilderProtocol.betPreparationAmountNumber */
    override val betPreparationAmountNumber get() = betGridWorker.getStakesAmount(grids).toInt()

    /** @see KNBetPreparationOptionModelBuilderProtocol.betPreparationExplanation */
    override val betPreparationExplanation get() = KNBetExplanationEnum.MULTIPLIER

    /** @see KNBetPreparationOptionModelBuilderProtocol.betPreparationJackpotMention */
    override val betPreparationJackpotMention
        get() = "Multipliez vos gains par" + " " + "<strong>x2, x3</strong>" + " " +
            "ou" + " " + "<strong>x5</strong>" + " " +
            "en jouant au" + " " + "<strong>multiplicateur</strong>"

    /** @see KNBetPreparationOptionModelBuilderProtocol.betPreparationMention */
    override val betPreparationMention get() = "Option\u00A0Multiplicateur"

    /** @see KNBetPreparationOptionModelBuilderProtocol.isBetPreparationSelected */
    override val isBetPreparationSelected get() = betGridWorker.hasOption(grids)
}
