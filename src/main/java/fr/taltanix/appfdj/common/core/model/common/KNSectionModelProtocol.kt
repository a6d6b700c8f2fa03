/*
 * Describes a section as a list of labels with an optional mention.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * Section Model Protocol
 */
interface KNSectionModelProtocol {
    val sectionItems: List<KNLabelModelProtocol>
    val sectionMention: String?
}
