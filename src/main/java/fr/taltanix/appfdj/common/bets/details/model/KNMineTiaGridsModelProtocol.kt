/*
 * Declares the read-only values that bet details need about played grids: the grid list, a title,
 * multichance pack texts and profit.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

interface KNMineTiaGridsModelProtocol {

    // Accessors
    val isMultichances: Boolean
    val mineTiaGridsItems: List<KNGridModelProtocol>
    val mineTiaGridsTitle: String

    /**
     * In KNMineTiaGridsModel, both texts are null when the bet has no multichance pack.
     */
    val mineTiaGridsMultichancesPackDescription: String?
    val mineTiaGridsMultichancesPackGridsDetails: String?

    // - Profit
    val mineTiaGridsProfit: KNProfitModelProtocol?
}
