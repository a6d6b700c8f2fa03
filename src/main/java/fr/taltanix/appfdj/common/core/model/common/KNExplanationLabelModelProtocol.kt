/*
 * Contract for a label's text plus a nullable explanation kind.
 */
package fr.taltanix.appfdj.common.core.model.common

interface KNExplanationLabelModelProtocol {
    val explanationLabelValue: String
    val explanationLabelExplanation: KNExplanationEnum?
}
