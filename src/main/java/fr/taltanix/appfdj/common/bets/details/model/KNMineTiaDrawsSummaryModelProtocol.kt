/*
 * Draws section of a bet detail, where each of its three parts may be absent.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaDrawsSummaryModelProtocol{
    val mineTiaDrawsSummaryNextDraw: KNMineTiaNextDrawSummaryModelProtocol?
    val mineTiaDrawsSummaryPastDraws: KNMineTiaPastDrawsSummaryModelProtocol?
    val mineTiaDrawsSummaryProfitsMention: String?
}
