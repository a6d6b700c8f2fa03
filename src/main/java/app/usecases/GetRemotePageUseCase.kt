package app.usecases

import app.nav.Route
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetRemotePageUseCase(
    private val pagesRemoteRepository: PagesRepository
) {
    /**
     * Always fetches the TalraRixRoute page, with no mapping or caching done here.
     */
    suspend operator fun invoke(): Result2<Page, Any> {
        return pagesRemoteRepository.getPage(Route.TalraRixRoute)
    }
}
