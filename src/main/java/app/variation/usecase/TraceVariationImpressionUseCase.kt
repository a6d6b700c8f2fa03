/*
 * Sends all the displayed banners in one capture-response request: each tracking entry becomes a
 * ranked result through toRankedResult, with the impression outcome, and the repository's Result2
 * is returned unchanged.
 */
package app.variation.usecase

import app.tracking4.PageItemsRepository
import bet.detail.model.BannerVariationTrackingData
import bet.detail.model.Result2
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel

/**
 * Reports the variation banners that were displayed to the capture-response service, all in one
 * request.
 */
class TraceVariationImpressionUseCase(
    private val pageItemsRepository: PageItemsRepository,
) {
    /**
     * An empty list still sends a request, with an empty rankedResults list, because map on an
     * empty list gives an empty list.
     */
    suspend operator fun invoke(trackingData: List<BannerVariationTrackingData>): Result2<Unit, Any> =
        pageItemsRepository.captureResponse(
            PEGACaptureResponseRequestModel(
                rankedResults = trackingData.map { it.toRankedResult(OUTCOME_IMPRESSION) }
            )
        )

    private companion object {
        // Every entry of one request carries this same outcome; clicks use "Clicked" instead.
        const val OUTCOME_IMPRESSION = "Impression"
    }
}
