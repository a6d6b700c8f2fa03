package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * Immutable holder. Each getter returns its constructor value unchanged; profit and mention are
 * null when absent.
 */
internal data class KNMineTiaJokerPlusModel(
    private val _mineTiaJokerPlusProfit: KNProfitModelProtocol?,
    private val _mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>,
    private val _mineTiaJokerPlusMention: String?
) : KNMineTiaJokerPlusModelProtocol {

    override fun getMineTiaJokerPlusGames(): List<KNBetJokerPlusGameModelProtocol> = _mineTiaJokerPlusGames

    override fun getMineTiaJokerPlusMention(): String? = _mineTiaJokerPlusMention

    override fun getMineTiaJokerPlusProfit(): KNProfitModelProtocol? = _mineTiaJokerPlusProfit
}
