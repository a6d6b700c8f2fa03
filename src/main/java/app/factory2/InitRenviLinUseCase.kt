package app.factory2

import app.auth.AuthRepository
import app.catalog.CatalogRepository
import app.catalog.GameInfoAccessor
import bet.detail.model.Result2

class InitRenviLinUseCase(
    private val authRepository: AuthRepository,
    private val gameInfoAccessor: GameInfoAccessor,
    private val catalogRepository: CatalogRepository,
) {

    /**
     * Opens the signature session of the given user, on the catalog's domain and card base URL
     * (a template: its `${fdj_domain}` marker is filled with that domain, as the catalog's other
     * addresses are).
     */
    operator fun invoke(userId: String?): Result2<Unit, Any> =
        authRepository.buildUserRequest(
            userId,
            gameInfoAccessor.label,
            catalogRepository.catalog.api.account.fdjAndMe.jalroTraBaseUrl
                .replace("\${fdj_domain}", gameInfoAccessor.label),
        )
}
