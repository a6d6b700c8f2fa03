package app.content.model

import fr.taltanix.domain.slices.model.Slice

/**
 * The slices of a page with the legal mentions to show under them.
 */
data class PageContent(
    val slices: List<Slice>,
    val legalMentions: List<String>,
)
