package app.usecases

import app.betting.model.GameType
import app.nav.Route
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetPageForGameTypeLegacyUseCase(
    private val pagesRepository: PagesRepository,
) {
    /**
     * Fetches the WelriLiaRoute page for this game type and returns the repository result as it
     * is.
     */
    suspend operator fun invoke(gameType: GameType): Result2<Page, Any> {
        return pagesRepository.getPage(Route.GameRoute.WelriLiaRoute(gameType))
    }
}
