package app.promotion.mapper

import app.banner.IconUIModel
import eligibility.isBirthday
import eligibility.isTas
import mission.criteria.Promotion
import res.R

/**
 * The icon of a promotion's section: draw (TAS), then birthday, else the generic promotion icon.
 */
class PromotionSectionMapper {

    fun createSection(promotion: Promotion): IconUIModel = IconUIModel.DrawableResourceIcon(
        when {
            promotion.isTas() -> R.drawable.ic_promotion_tas
            promotion.isBirthday() -> R.drawable.ic_promotion_birthday
            else -> R.drawable.ic_promotion_generic
        }
    )
}
