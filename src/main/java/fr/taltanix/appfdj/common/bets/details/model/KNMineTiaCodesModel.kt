/*
 * Immutable holder that pairs a set of bet codes with an optional profit and exposes both
 * read-only through KNMineTiaCodesModelProtocol.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

internal data class KNMineTiaCodesModel(
    private val _mineTiaCodesProfit: KNProfitModelProtocol?,
    private val _mineTiaCodes: KNBetCodesModelProtocol
) : KNMineTiaCodesModelProtocol {

    override val mineTiaCodes: KNBetCodesModelProtocol get() = _mineTiaCodes
    /**
     * Null when no profit was supplied for these codes.
     */
    override val mineTiaCodesProfit: KNProfitModelProtocol? get() = _mineTiaCodesProfit
}
