/*
 * Runs slices through the verification handler and returns new page content only when the handler
 * changed the slices.
 */
package app.variations

import app.variation.model.Destination
import fr.taltanix.domain.slices.model.Slice
import slices.verification.UserVariationsVerificationHandler
import app.content.model.PageContent

class UpdateSlicesUseCase(
    private val userVariationsVerificationHandler: UserVariationsVerificationHandler,
) {
    suspend operator fun invoke(
        slices: List<Slice>,
        legalMentions: List<String>,
        pageType: Destination,
    ): PageContent? {
        val updatedSlices = userVariationsVerificationHandler(slices, legalMentions, pageType)
        // A null handler result also yields null, because the let below never runs; slices equal
        // to the input mean no change.
        return if (updatedSlices?.slices == slices) {
            null
        } else {
            updatedSlices?.let { PageContent(it.slices, it.legalMentions) }
        }
    }
}
