/*
 * Assembles a promotion's participation section from the badge builder's counter, the channel
 * perimeter text and the TAS flag, adding fixed theme colours and the shared info text; it keeps
 * no state beyond the two injected mappers.
 */
package app.promotion.mapper

import app.banner.TextUIModel
import app.mission.ui.PromotionParticipationModel
import app.theme2.GameColors
import eligibility.isTas
import mission.criteria.Promotion
import resources.PromotionValues

class ParticipationMapper(
    private val participationCounterModelMapper: PromotionStatusBadgeBuilder,
    private val promotionPerimeterMapper: PerimeterMapper,
) {
    fun mapParticipation(promotion: Promotion): PromotionParticipationModel {
        return PromotionParticipationModel(
            participationCounter = participationCounterModelMapper.buildStatusBadge(promotion)?.let {
                TextUIModel.DynamicAnnotatedString(it)
            },
            perimeter = promotionPerimeterMapper.mapPerimeter(promotion),
            isTas = promotion.isTas(),
            tasBackgroundColor = GameColors.toneN02,
            tasIconTint = GameColors.toneBigP0,
            additionalInfoText = PromotionValues.participationAdditionalInfo,
        )
    }
}
