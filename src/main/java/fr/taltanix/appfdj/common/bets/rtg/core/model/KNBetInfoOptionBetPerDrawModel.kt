/*
 * Gives the label row for the option stake per draw. The title puts the game's option name from
 * KNStringHelper before a non-breaking space, which keeps "par" and "tirage" on one line. The
 * value asks the amount worker for the per-draw option amount and turns it into text.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetInfoOptionBetPerDrawModel(
    di : DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) :
    KNLabelModelProtocol {

    /**
     * Resolved lazily from the DI container with the game type as argument, so the worker matches
     * this game.
     */
    private val betAmountWorker: KNBetAmountWorkerProtocol by di.instance(arg = gameType)

    override val labelTitle: String
        get() = "Mise ${KNStringHelper.getOptionName(gameType)} par\u00a0tirage"

    override val labelValue: String
        get() {
            // Computed again on every read, so the label follows the bet's current state.
            val optionAmount = betAmountWorker.getOptionsAmountPerDraw(bet)
            return optionAmount.toStringOrEmpty()
        }

}
