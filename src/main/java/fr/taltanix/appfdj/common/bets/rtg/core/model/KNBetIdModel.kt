/*
 * Label model showing the bet's betId under "Partie n°"; the value is read from the bet on each
 * access.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

class KNBetIdModel(
    private val bet: KNBetProxy
):  KNLabelModelProtocol {

    override val labelTitle get() = "Partie n\u00b0"

    override val labelValue  get() = bet.betId
}
