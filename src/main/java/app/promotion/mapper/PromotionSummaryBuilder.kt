package app.promotion.mapper

import app.banner.TextUIModel
import mission.criteria.Promotion

/**
 * Builds the description of a promotion: the text of its scope of application, as received.
 */
class PromotionSummaryBuilder {

    fun buildDocument(promotion: Promotion): TextUIModel =
        TextUIModel.DynamicString(promotion.scopeOfApplication)
}
