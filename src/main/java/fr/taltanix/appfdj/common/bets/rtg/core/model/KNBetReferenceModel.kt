package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Model that represents a bet reference contained in a bet.
 */
class KNBetReferenceModel(private val bet : KNBetProxy) : KNLabelModelProtocol
{
    override val labelTitle : String = "Référence"

    // Read from the bet on every access rather than stored at construction.
    override val labelValue: String
        get() = bet.receiptNumber
}
