/*
 * Read-only view of one draw's summary: a date string, a non-null profit and the
 * KNMineTiaDrawProxy it was built from.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

interface KNMineTiaDrawSummaryResultModelProtocol {
    val mineTiaDrawSummaryDate: String
    val mineTiaDrawSummaryProfit: KNProfitModelProtocol
    val proxy: KNMineTiaDrawProxy
}
