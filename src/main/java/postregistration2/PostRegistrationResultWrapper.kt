/*
 * Pairs a page load result with optional slice content, which defaults to null.
 */
package postregistration2

import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page
import app.content.model.PageContent

data class PostRegistrationResultWrapper(
    val page: Result2<Page, Any>,
    val updatedSlices: PageContent? = null
)
