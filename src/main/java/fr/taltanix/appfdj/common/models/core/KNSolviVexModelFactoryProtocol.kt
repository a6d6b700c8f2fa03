package fr.taltanix.appfdj.common.models.core

/**
 * Implementers may leave out solviVexEmptySection, whose default getter returns null.
 */
interface KNSolviVexModelFactoryProtocol {

    val solviVexInProgressSection: KNSolviVexSectionModelProtocol?

    val solviVexTerminatedSection: KNSolviVexSectionModelProtocol?

    val solviVexEmptySection: KNSolviVexSectionModelProtocol? get() = null
}
