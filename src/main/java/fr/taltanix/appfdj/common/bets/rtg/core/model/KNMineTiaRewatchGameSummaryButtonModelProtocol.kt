/*
 * Contract for a rewatch summary button: which button it is, its label text, and the action it
 * carries as its route.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNMineTiaRewatchGameSummaryButtonModelProtocol {
    val mineTiaRewatchGameSummaryButtonID: KNMineTiaRewatchGameSummaryButtonEnum
    val mineTiaRewatchGameSummaryButtonLabel: String
    val mineTiaRewatchGameSummaryButtonRoute: KNAction
}
