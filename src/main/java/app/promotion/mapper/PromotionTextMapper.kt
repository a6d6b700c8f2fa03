package app.promotion.mapper

import app.banner.TextUIModel
import mission.criteria.Promotion

/**
 * The title shown for a promotion: its name.
 */
class PromotionTextMapper {

    fun getDescription(promotion: Promotion): TextUIModel = TextUIModel.DynamicString(promotion.name)
}
