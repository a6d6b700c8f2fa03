/*
 * Shows one winnings entry as a label, with the entry's key as the title and its integer amount
 * formatted by toStringAmount as the value.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

internal class KNMineTiaBingoProfitModel(
    private val winning: Map.Entry<String, Int>
) : KNLabelModelProtocol {
    override val labelTitle: String
        get() {
            return this.winning.key
        }
    override val labelValue: String
        get() {
            return this.winning.value.toStringAmount()
        }
} // class KNMineTiaBingoProfitModel
