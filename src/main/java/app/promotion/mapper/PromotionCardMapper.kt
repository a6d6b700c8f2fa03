package app.promotion.mapper

import app.banner.TextUIModel
import app.mission.ui.HeaderUIModel
import app.theme2.PrimaryThemedColors
import app.theme2.TertiaryThemedColors
import eligibility.isBirthday
import eligibility.isTas
import mission.criteria.Promotion
import res.R
import resources.PromotionStrings

/**
 * Builds the header of a promotion card. Only draw (TAS) and birthday promotions have one; a TAS
 * promotion takes the TAS header even on a birthday.
 */
class PromotionCardMapper {

    fun mapPromotion(promotion: Promotion): HeaderUIModel? = when {
        promotion.isTas() -> HeaderUIModel(
            name = TextUIModel.Res.FormattedRes(PromotionStrings.tasStatus),
            icon = R.drawable.ic_promotion_tas,
            iconBackgroundColor = PrimaryThemedColors.light,
            textColor = PrimaryThemedColors.dark,
        )
        promotion.isBirthday() -> HeaderUIModel(
            name = TextUIModel.Res.FormattedRes(PromotionStrings.headerBirthday),
            icon = R.drawable.ic_promotion_birthday,
            iconBackgroundColor = TertiaryThemedColors.light,
            textColor = TertiaryThemedColors.dark,
        )
        else -> null
    }
}
