package app.tracking4

import app.variation.model.Destination
import app.variation.model.UserVariation
import bet.detail.model.Result2
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel

/**
 * Repository interface for page items.
 */
interface PageItemsRepository {
    /**
     * Fetch page items for a given destination
     */
    suspend fun fetchPageItems(pageType: Destination): Result2<List<UserVariation>, Any>

    /**
     * Sends the player's responses to the displayed variations (impressions, clicks) to the
     * capture-response service.
     */
    suspend fun captureResponse(request: PEGACaptureResponseRequestModel): Result2<Unit, Any>
}
