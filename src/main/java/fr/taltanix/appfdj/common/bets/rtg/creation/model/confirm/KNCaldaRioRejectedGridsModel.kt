/*
 * Holds the rejected-grid section of a confirmation: a title, a mention, the list of grids and an
 * explanation kind. Each value is passed to the constructor and returned unchanged by the matching
 * KNCaldaRioRejectedGridsModelProtocol getter. These four values match those provided by
 * KNCaldaRioRejectedGridsModelFactoryProtocol.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

data class KNCaldaRioRejectedGridsModel(
    private val _caldaRioRejectedGridsTitle: String,
    private val _caldaRioRejectedGridsMention: String,
    private val _caldaRioRejectedGridsItems: List<KNGridModelProtocol>,
    private val _caldaRioRejectedGridsExplanation: KNBetExplanationEnum
): KNCaldaRioRejectedGridsModelProtocol {
    override val caldaRioRejectedGridsTitle: String
        get() = this._caldaRioRejectedGridsTitle

    override val caldaRioRejectedGridsMention: String
        get() = this._caldaRioRejectedGridsMention

    /**
     * The list is returned as given, and the type allows it to be empty.
     */
    override val caldaRioRejectedGridsItems: List<KNGridModelProtocol>
        get() = this._caldaRioRejectedGridsItems

    override val caldaRioRejectedGridsExplanation: KNBetExplanationEnum
        get() = this._caldaRioRejectedGridsExplanation
}
