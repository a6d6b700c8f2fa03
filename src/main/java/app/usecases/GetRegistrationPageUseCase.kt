/*
 * Fetches the HomeRoute page for the user's current registration status. On each call, the status
 * is looked up first, then used to build the route. The repository result is returned unchanged.
 */
package app.usecases

import app.nav.Route
import app.registration.RegistrationStatusUseCase
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetRegistrationPageUseCase(
    private val pagesRemoteRepository: PagesRepository,
    private val getRegistrationSegmentUseCase: RegistrationStatusUseCase,
) {
    suspend operator fun invoke(): Result2<Page, Any> {
        return pagesRemoteRepository.getPage(
            Route.HomeRoute(
                getRegistrationSegmentUseCase.getRegistrationStatus()
            )
        )
    }
}
