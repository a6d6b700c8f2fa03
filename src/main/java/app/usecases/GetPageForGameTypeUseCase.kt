/*
 * Fetches the ConfirmRoute page for the given game type, returning the repository's success or
 * error result unchanged to the caller.
 */
package app.usecases

import app.betting.model.GameType
import app.nav.Route
import app.repository.PagesRepository
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Page

class GetPageForGameTypeUseCase(
    private val pagesRemoteRepository: PagesRepository
) {
    suspend operator fun invoke(gameType: GameType): Result2<Page, Any> {
        return pagesRemoteRepository.getPage(Route.GameRoute.ConfirmRoute(gameType))
    }
}
