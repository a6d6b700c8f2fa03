package bralevo

import analytics2.AnalyticsFacade
import app.receipt.scan2.BraleVoMode
import app.receipt.scan2.BraleVoScreen
import domain.Bav
import draw.type.mapping.toStatsType
import ticket.type.toApiValue

class BavChoiceTracker(
    private val trackingManager: AnalyticsFacade,
    private val bavCustomPropertiesMapper: CouponPropertiesMapper,
) {
    /**
     * Builds a map of properties for a BAV bet.
     * @param bav The BAV ticket.
     * @return A map of properties.
     */
    fun buildBavProperties(bav: Bav): Map<String, String> =
        bavCustomPropertiesMapper.buildCouponProperties(
            amount = bav.amount,
            gameType = bav.gameType.toStatsType(),
            id = bav.externalId
        )

    /**
     * Returns the action for selecting a BAV choice
     * @param bav The BAV choice.
     * @param bavChoiceType The BAV choice type.
     * @return An action to trigger the BAV choice tracking.
     */
    fun getBavChoiceSelectionAction(bav: Bav, bavChoiceType: BraleVoMode): () -> Unit {
        // The scan mode's API value is the only navigation parameter. Properties are built when
        // the action is created, not when it runs.
        return trackingManager.trackAudienceProperties(
            audience = BraleVoScreen.RECEIPT_SCAN_BAV_RECEIPT_CHOICE_SELECTION,
            labels = listOf(bavChoiceType.toApiValue()),
            customProperties = buildBavProperties(bav)
        )
    }

    /**
     * Returns the action for viewing a BAV choice
     * @param bav The BAV choice.
     * @return An action to trigger the BAV choice viewing tracking.
     */
    fun getBavChoiceViewAction(bav: Bav): () -> Unit {
        // The view action sends no navigation parameters, only the choice properties.
        return trackingManager.trackPage(
            page = BraleVoScreen.RECEIPT_SCAN_BAV_RECEIPT_CHOICE_VIEW,
            properties = buildBavProperties(bav)
        )
    }
}
