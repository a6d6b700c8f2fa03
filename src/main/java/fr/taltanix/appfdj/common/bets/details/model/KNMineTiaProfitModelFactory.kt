/*
 * Turns a raw profit value into a profit display model. A positive profit gives a formatted amount
 * and no mention, while zero or a negative profit gives no amount and the "Aucun gain" mention.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNProfitModel
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

class KNMineTiaProfitModelFactory(
    private val profit: Long
) : KNMineTiaProfitModelFactoryProtocol {

    // MARK: - Properties

    private val hasOptionProfit: Boolean
        get() = profit > 0

    val mineTiaProfitAmount: String?
        get() = if (hasOptionProfit) profit.toStringAmount() else null

    /**
     * The mention is set exactly when the amount branch is skipped, so 0 gives the mention only
     * and 150 gives the amount only.
     */
    val mineTiaProfitMention: String?
        get() = if (hasOptionProfit) null else "Aucun gain"

    override val mineTiaProfitModel: KNProfitModelProtocol
        get() = KNProfitModel(
            mentionStr = mineTiaProfitMention,
            amountStr = mineTiaProfitAmount,
            hasProfitBool = hasOptionProfit,
        )

    fun hasMineTiaProfit(): Boolean =
        hasOptionProfit

    data class KNArgs(
        val profit: Long,
    )
}
