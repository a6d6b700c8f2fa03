/*
 * Supplies a label pair showing a bet's Joker+ stake per draw, where a non-breaking space keeps
 * par and tirage on one line. The worker is resolved through Kodein from the bet's game type, and
 * its getJokerPlusAmountPerDraw result is formatted with toStringOrEmpty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNBetInfoJokerPlusBetPerDrawModel(
    di: DI,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {

    // ----------------------------------
    // Instances
    // ----------------------------------
    private val betAmountWorker by di.instance<KNGameTypeEnum, KNBetAmountWorkerProtocol>(arg = bet.gameType)

    // ----------------------------------
    // KNLabelModelProtocol
    // ----------------------------------

    override val labelTitle: String get() = "Mise Joker+\u00ae par\u00a0tirage"
    /**
     * This is read on each access and never cached.
     */
    override val labelValue: String get() = betAmountWorker.getJokerPlusAmountPerDraw(bet).toStringOrEmpty()

}
