/*
 * Exposes two optional labels for a bingo bet. Each getter builds a new label model over the same
 * proxy when its value is positive, and returns null otherwise.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

class KNBetBingoInfoModel(private val bet: KNBetBingoCardProxy) : KNBetBingoInfoModelProtocol {

    override val betBingoInfoCardPlayed: KNLabelModelProtocol?
        get() = if(bet.nbCardPlayed.toInt() > 0) KNBetCardPlayedModel(bet) else null

    override val betBingoInfoCardPrice: KNLabelModelProtocol?
        get() = if(bet.cardPrice.toLong() > 0) KNBetCardPriceModel(bet) else null
}
