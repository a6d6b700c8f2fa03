/*
 * Read-only view of a bet's codes and their profit, where the codes are required and the profit is
 * nullable.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

interface KNMineTiaCodesModelProtocol {
    val mineTiaCodes: KNBetCodesModelProtocol
    val mineTiaCodesProfit: KNProfitModelProtocol?
}
