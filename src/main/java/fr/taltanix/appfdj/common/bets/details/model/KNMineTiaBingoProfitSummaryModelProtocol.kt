/*
 * Declares the fixed title and the labelled rows that a bingo profit summary provides.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

interface KNMineTiaBingoProfitSummaryModelProtocol {
    val betBingoProfitTitle: String
    val betBingoProfitItems: List<KNLabelModelProtocol>
} // interface KNMineTiaBingoProfitSummaryModelProtocol
