/*
 * Immutable holder pairing a label's text with a nullable explanation kind, satisfying
 * KNExplanationLabelModelProtocol.
 */
package fr.taltanix.appfdj.common.core.model.common

data class KNExplanationLabelModel(
    override val explanationLabelValue: String,
    override val explanationLabelExplanation: KNExplanationEnum?
) : KNExplanationLabelModelProtocol
