/*
 * Describes a titled group that holds an ordered list of sections.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * Section Group Model Protocol
 */
interface KNSectionsGroupModelProtocol {
    val sectionsGroupTitle: String
    val sectionsGroupItems: List<KNSectionModelProtocol>
}
