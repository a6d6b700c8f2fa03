package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * All three properties are non-null, so a JokerPlus section always carries games, a mention and a
 * profit.
 */
interface KNMineTiaJokerPlusModelProtocol {

    val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>
    val mineTiaJokerPlusMention: String
    val mineTiaJokerPlusProfit: KNProfitModelProtocol
}
