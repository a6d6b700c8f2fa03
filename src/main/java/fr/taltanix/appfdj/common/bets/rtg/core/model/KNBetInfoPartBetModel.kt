/*
 * Gives the label row for the price of one part of a multichances pack. It reads the bet's
 * multichances data through the worker and formats the result as text.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

import org.kodein.di.DI
import org.kodein.di.instance

class KNBetInfoPartBetModel(
    di : DI,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {

    /**
     * The worker is keyed by the bet's own gameType, because this model receives only di and the
     * bet.
     */
    private val multichancesWorker : KNBetMultichancesWorkerProtocol by di.instance(arg = bet.gameType)

    override val labelTitle : String
        get() = "Prix d'une part"

    override val labelValue: String
        get() {
            return multichancesWorker.getPartAmount(bet.multichances).toStringOrEmpty()
        }

}
