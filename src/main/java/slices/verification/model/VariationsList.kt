package slices.verification.model

import fr.taltanix.domain.slices.model.Slice

/**
 * The variation slices, each found by its variantID, with the legal mentions of each variant.
 */
data class VariationsList(
    val slices: List<Slice>,
    val legalMentionsByVariant: Map<String, List<String>>,
)
