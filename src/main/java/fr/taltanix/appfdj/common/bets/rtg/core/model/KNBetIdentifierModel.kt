/*
 * Label model for a bet's identifier. When jalvaRel is set, it shows betId under an ABO+ title.
 * Otherwise it shows betId and receiptNumber joined by a space, or an empty string if either is
 * empty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

class KNBetIdentifierModel(private val bet: KNBetProxy): KNLabelModelProtocol {

    override val labelTitle get() = when {
        bet.jalvaRel -> "Identifiant ABO+"
        else -> "Identifiant de jeu"

    }

    override val labelValue: String
        get() = when {
            bet.jalvaRel -> bet.betId
            bet.betId.isNotEmpty() && bet.receiptNumber.isNotEmpty() -> "${bet.betId} ${bet.receiptNumber}"
            else -> ""
        }
}
