package fr.taltanix.appfdj.common.models.core

/**
 * Every section defaults to null, so KNSolviVexModel() builds a history with no sections. It is
 * internal, so other modules see only the protocol.
 */
internal data class KNSolviVexModel(
    private val _solviVexInProgressSection: KNSolviVexSectionModelProtocol? = null,
    private val _solviVexTerminatedSection: KNSolviVexSectionModelProtocol? = null,
    private val _solviVexEmptySection: KNSolviVexSectionModelProtocol? = null
) : KNSolviVexModelProtocol {

    override val solviVexInProgressSection: KNSolviVexSectionModelProtocol? get() = this._solviVexInProgressSection

    override val solviVexTerminatedSection: KNSolviVexSectionModelProtocol? get() = this._solviVexTerminatedSection

    override val solviVexEmptySection: KNSolviVexSectionModelProtocol? get() = this._solviVexEmptySection
}
