package app.variation.usecase

import app.tracking4.PageItemsRepository
import app.variation.model.Destination
import app.variation.model.UserVariation
import bet.detail.model.Result2

/**
 * Fetches the variations chosen for the player on the given page.
 */
class GetUserVariationsUseCase(
    private val pageItemsRepository: PageItemsRepository,
) {
    suspend operator fun invoke(destination: Destination): Result2<List<UserVariation>, Any> =
        pageItemsRepository.fetchPageItems(destination)
}
