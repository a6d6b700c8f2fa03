/*
 * Exposes one bet's option stake as a label. The title joins fixed text with the option name for
 * the game type. The value is the option amount from a game-type-specific worker, turned into a
 * string.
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

class KNBBetInfoOptionBetModel(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {

    /**
     * Resolved lazily with gameType as the DI argument, so each game type can bind its own amount
     * logic.
     */
    private val betAmountWorker: KNBetAmountWorkerProtocol by di.instance(arg = gameType)

    override val labelTitle: String
        get() = "Mise ${KNStringHelper.getOptionName(gameType)}"

    override val labelValue: String
        get() = betAmountWorker.getOptionsAmount(bet).toStringOrEmpty()
}
