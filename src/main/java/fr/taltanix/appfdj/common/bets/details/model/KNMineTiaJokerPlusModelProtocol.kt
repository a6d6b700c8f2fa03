package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * Games are always set; the mention and the profit are null when the bet has none.
 */
interface KNMineTiaJokerPlusModelProtocol {

    val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>
    val mineTiaJokerPlusMention: String?
    val mineTiaJokerPlusProfit: KNProfitModelProtocol?
}
