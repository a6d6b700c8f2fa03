package app.promotion.mapper

import app.banner.TextUIModel
import mission.criteria.Promotion

/**
 * The condition text of a promotion, shown under its title.
 */
class PromotionTitleMapper {

    fun mapTitle(promotion: Promotion): TextUIModel = TextUIModel.DynamicString(promotion.condition)
}
