/*
 * Contract for a summary entry: an optional text label plus one button model.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

interface KNMineTiaRewatchGameSummaryModelProtocol {
    val mineTiaRewatchGameSummaryLabel: String?
    val mineTiaRewatchGameSummaryButton: KNMineTiaRewatchGameSummaryButtonModelProtocol
}
