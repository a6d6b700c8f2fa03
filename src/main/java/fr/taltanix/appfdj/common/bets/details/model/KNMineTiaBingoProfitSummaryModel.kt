/*
 * Turns a map of winnings into a summary with a fixed title and one profit label per entry.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

internal class KNMineTiaBingoProfitSummaryModel(
    private val winning: Map<String, Int>
) : KNMineTiaBingoProfitSummaryModelProtocol {
    override val betBingoProfitItems: List<KNLabelModelProtocol>
        get() {
            // Rows are rebuilt on each read and follow the map's iteration order, so an empty map
            // gives no rows.
            return this.winning.map { KNMineTiaBingoProfitModel(it) }
        }
    override val betBingoProfitTitle: String
        get() {
            return "Détails des gains"
        }
} // class KNMineTiaBingoProfitSummaryModel
