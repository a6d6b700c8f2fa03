package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

/**
 * Named arguments must use the _getsHistory spellings, which back the solviVex properties.
 * Mention and button default to null, while title and items must always be passed.
 */
data class KNSolviVexSectionModel(
    private val _getsHistorySectionTitle: String,
    private val _getsHistorySectionItems: List<KNBetHistoryModelProtocol>,
    private val _getsHistorySectionMention: String? = null,
    private val _getsHistorySectionButton: KNValidationLabelModelProtocol? = null
) : KNSolviVexSectionModelProtocol {

    override val solviVexSectionTitle: String get() = this._getsHistorySectionTitle

    override val solviVexSectionItems: List<KNBetHistoryModelProtocol> get() = this._getsHistorySectionItems

    override val solviVexSectionMention: String? get() = this._getsHistorySectionMention

    override val solviVexSectionButton: KNValidationLabelModelProtocol? get() = this._getsHistorySectionButton
}
