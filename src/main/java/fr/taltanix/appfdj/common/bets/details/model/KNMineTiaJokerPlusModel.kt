/*
 * Holds the Joker+ data for a bet detail screen as one immutable value. Each interface property
 * returns its constructor value unchanged.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * As a data class, two instances are equal when their profit, games and mention are equal.
 */
internal data class KNMineTiaJokerPlusModel(
    private val _mineTiaJokerPlusProfit: KNProfitModelProtocol?,
    private val _mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>,
    private val _mineTiaJokerPlusMention: String?
) : KNMineTiaJokerPlusModelProtocol {

    override val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol> get() = _mineTiaJokerPlusGames

    override val mineTiaJokerPlusMention: String? get() = _mineTiaJokerPlusMention

    override val mineTiaJokerPlusProfit: KNProfitModelProtocol? get() = _mineTiaJokerPlusProfit
}
