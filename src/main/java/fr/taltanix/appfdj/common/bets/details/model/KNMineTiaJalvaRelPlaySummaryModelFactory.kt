/*
 * Supplies the play-summary pieces for an ABO+ bet: a weekly stake line and a cancel button whose
 * state shows whether a cancellation request is pending. The abstract parent receives di and the
 * game, while the amount worker is resolved per game type.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

import org.kodein.di.DI
import org.kodein.di.instance

class KNMineTiaJalvaRelPlaySummaryModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    game: KNGameProxy,
    private val bet: KNBetProxy,
    private val jalvaRelDeleteRequestInProgress: Boolean,
) : KNAbstractMineTiaPlaySummaryModelFactory(di, game) {

    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNBetProxy,
        val game: KNGameProxy,
        val jalvaRelDeleteRequestInProgress: Boolean,
    )

    /**
     * Resolved lazily with the game type passed at construction, so the first description request
     * triggers the lookup.
     */
    private val betAmountWorker: KNBetAmountWorkerProtocol by instance(arg = gameType)

    override fun getMineTiaPlaySummaryDescription(): String {
        return "Mise par semaine : ${betAmountWorker.getAmount(bet).toStringOrEmpty()}"
    }

    override fun getMineTiaPlaySummaryLaunch(): KNValidationLabelModelProtocol {
        return KNValidationLabelModel(
            validationLabelValue = "RÉSILIER",
            validationLabelState = if (jalvaRelDeleteRequestInProgress) KNValidationStateEnum.LOADING else KNValidationStateEnum.NONE,
            validationLabelAction = KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNInfoDelete,
        )
    }
}
