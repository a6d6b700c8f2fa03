/*
 * Exposes three optional history sections, in progress, terminated and empty, each possibly null.
 */
package fr.taltanix.appfdj.common.models.core

interface KNSolviVexModelProtocol {

    val solviVexInProgressSection: KNSolviVexSectionModelProtocol?

    val solviVexTerminatedSection: KNSolviVexSectionModelProtocol?

    val solviVexEmptySection: KNSolviVexSectionModelProtocol?
}
