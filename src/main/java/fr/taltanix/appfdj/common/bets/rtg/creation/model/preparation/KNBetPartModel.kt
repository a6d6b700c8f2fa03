/*
 * Formats one selectable pack part for display: its cost and its pluralized count label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrNoProfit
import fr.taltanix.appfdj.common.core.utils.pluralize

class KNBetPartModel(override val part: KNBetPackMultichancesPartProxy, private val partAmount: Long) :
    KNBetPartModelProtocol {

    override fun getBetPartAmount(): String {
        // Cost is the part's value times the per-part amount, so 3 parts at 250 give 750 before
        // formatting.
        return (part.value * partAmount).toStringOrNoProfit()
    }

    override fun getBetPartMention(): String {
        return "${part.value} part".pluralize(part.value > 1)
    }
}
