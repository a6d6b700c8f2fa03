/*
 * Returns the variations list straight from the repository, passing its Result2 through without
 * mapping or handling errors.
 */
package app.variations

import app.variations.repository.VariationsListRepository
import bet.detail.model.Result2
import slices.verification.model.VariationsList

class ListVariationsUseCase(
    private val variationsListRepository: VariationsListRepository,
) {
    suspend operator fun invoke(): Result2<VariationsList, Any> {
        return variationsListRepository.getVariations()
    }
}
