package app.usecases

import app.nav.Route
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetPageUseCase(
    private val pagesRepository: PagesRepository,
) {
    /**
     * Takes no parameters and always asks the repository for the DraroLixRoute page.
     */
    suspend operator fun invoke(): Result2<Page, Any> {
        return pagesRepository.getPage(Route.DraroLixRoute)
    }
}
