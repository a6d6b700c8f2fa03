package app.tracking4

import app.variation.model.Destination
import app.variation.model.UserVariation
import bet.detail.model.Result2

/**
 * Repository interface for page items.
 */
interface PageItemsRepository {
    /**
     * Fetch page items for a given destination
     */
    suspend fun fetchPageItems(pageType: Destination): Result2<List<UserVariation>, Any>
}
