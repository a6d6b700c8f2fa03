/*
 * The closed set of actions a promotion screen can emit: two carry no data, and the others carry
 * the promotion, mission, type, id or code their handler needs.
 */
package home.action

import mission.criteria.PromotionType
import app.mission.ui.VerificationType
import app.mission.ui.ChipUiModel.PromotionStateUiModel
import app.banner.TextUIModel

/**
 * Being sealed, every subtype is declared here, so a when over a PromotionAction can be exhaustive
 * without an else branch.
 */
sealed class PromotionAction {
    data object Close : PromotionAction()
    data class OpenMission(
        val promotion: PromotionStateUiModel,
        val mission: VerificationType,
        val linkCode: String?
    ) : PromotionAction()

    data class ActivatePromotion(
        val promotionType: PromotionType,
        val promotionId: String,
        val codeId: String?,
    ) : PromotionAction()

    data class SeePromotions(val promotion: PromotionStateUiModel) : PromotionAction()
    data class InitPromotion(
        val promotionId: String,
        val promotionTitle: TextUIModel,
    ) : PromotionAction()

    data object OpenFdjAndMe : PromotionAction()
}
