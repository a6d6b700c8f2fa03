/*
 * Label model that pairs a fixed French title with the bingo bet's played-card count. The value is
 * read from the proxy on every access and is never cached.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoCardProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

class KNBetCardPlayedModel(private val bet: KNBetBingoCardProxy) : KNLabelModelProtocol {
    override val labelTitle: String
        get() = "Nombre de cartes jouées"
    /**
     * The count as plain text.
     */
    override val labelValue: String
        get() = bet.nbCardPlayed.toString()

}
