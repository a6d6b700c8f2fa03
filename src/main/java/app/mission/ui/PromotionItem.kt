/*
 * Models promotion list entries as a sealed type with a shared id, so one list can hold full
 * promotions and certification chips and callers branch on the subtype.
 */
package app.mission.ui

import app.banner.TextUIModel
import app.countdown.CountdownTimerUIModel
import app.theme2.ThemedColor

sealed class PromotionItem(
    open val id: String
) {

    /**
     * Only id, name, thumbnail and description are required; countdown, status, image, colors,
     * details and tracking may be null.
     */
    data class Promotion(
        override val id: String,
        val name: String,
        val countdownUIModel: CountdownTimerUIModel?,
        val thumbnail: PromotionThumbnail,
        val description: TextUIModel,
        val status: PromotionStatusModel?,
        val backgroundImage: String?,
        val contentColor: ThemedColor?,
        val promotionDetailsModel: ChipUiModel.PromotionStateUiModel?,
        val trackingData: PromotionTrackingData?
    ) : PromotionItem(id)

    data class Certification(
        override val id: String,
        val certification: ChipUiModel.CertificationUiModel
    ) : PromotionItem(id)
}
