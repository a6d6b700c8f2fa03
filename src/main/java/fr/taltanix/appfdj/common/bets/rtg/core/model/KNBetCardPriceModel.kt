/*
 * Label model for a bingo card price. It pairs a fixed French title with the proxy's cardPrice,
 * which is passed through toStringAmount each time the value is read.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

class KNBetCardPriceModel(private val bet: KNBetBingoCardProxy) : KNLabelModelProtocol {
    override val labelTitle: String
        get() = "Prix de la carte"
    override val labelValue: String
        get() = bet.cardPrice.toStringAmount()
}
