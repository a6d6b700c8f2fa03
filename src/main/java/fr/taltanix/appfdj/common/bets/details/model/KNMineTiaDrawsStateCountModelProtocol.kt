/*
 * Parts of a done-over-total counter: the separator text, the total count and the current count.
 */
package fr.taltanix.appfdj.common.bets.details.model

interface KNMineTiaDrawsStateCountModelProtocol {
    val mineTiaDrawsCountSeparatorCount: String
    val mineTiaDrawsCountTotalCount: Int
    val mineTiaDrawsCountCurrentCount: Int
}
