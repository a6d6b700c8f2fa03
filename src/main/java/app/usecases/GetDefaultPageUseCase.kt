/*
 * Fetches the PostRegistrationRoute page from the pages repository, returning its success or error
 * result unchanged to the caller.
 */
package app.usecases

import app.nav.Route
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetDefaultPageUseCase(
    private val pagesRemoteRepository: PagesRepository
) {
    suspend operator fun invoke(): Result2<Page, Any> {
        return pagesRemoteRepository.getPage(Route.PostRegistrationRoute)
    }
}
