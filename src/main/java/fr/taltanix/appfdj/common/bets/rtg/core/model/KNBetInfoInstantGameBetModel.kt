/*
 * Supplies a label pair for an instant game bet: a fixed title reading Mise and the stake as its
 * value. The worker is resolved through Kodein using the bet's own game type, and its
 * getAmountWithoutObteVik result is formatted with toStringAmount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNBetInfoInstantGameBetModel(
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

    override val labelTitle: String get() = "Mise"
    /**
     * This is recomputed on every read, so it reflects the bet as it is at that moment.
     */
    override val labelValue: String get() = betAmountWorker.getAmountWithoutObteVik(bet).toStringAmount()

}
