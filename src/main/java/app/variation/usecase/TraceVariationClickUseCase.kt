package app.variation.usecase

import app.tracking4.PageItemsRepository
import bet.detail.model.BannerVariationTrackingData
import bet.detail.model.Result2
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRankedResultRequestModel
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel

/**
 * Reports the click on a variation banner to the capture-response service.
 */
class TraceVariationClickUseCase(
    private val pageItemsRepository: PageItemsRepository,
) {
    suspend operator fun invoke(trackingData: BannerVariationTrackingData): Result2<Unit, Any> =
        pageItemsRepository.captureResponse(
            PEGACaptureResponseRequestModel(
                rankedResults = listOf(trackingData.toRankedResult(OUTCOME_CLICKED))
            )
        )

    private companion object {
        const val OUTCOME_CLICKED = "Clicked"
    }
}

/**
 * The variation's name, issue, group, rank and interaction id, with the given outcome.
 */
internal fun BannerVariationTrackingData.toRankedResult(outcome: String) =
    PEGACaptureResponseRankedResultRequestModel(
        name = variationName,
        issue = variationIssue,
        group = variationGroup,
        rank = rank,
        interactionID = interactionID,
        outcome = outcome,
    )
