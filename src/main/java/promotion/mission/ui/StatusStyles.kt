/*
 * Styles promotion rows by status and type. Terminated promotions get a medium caption and all
 * others a bold one, and the terminated text depends on the promotion type.
 */
package promotion.mission.ui

import app.banner.TextUIModel
import app.theme2.AppTypography
import androidx.compose.ui.text.TextStyle
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import mission.criteria.PromotionType
import promotion.mission.R

fun nameStyle(promotion: Promotion): TextStyle = when (promotion.status) {
    // A new typography instance is created on each call.
    PlayerPromoState.TERMINATED -> AppTypography().captionMedium
    else -> AppTypography().captionBold
}

fun terminatedStatusText(promotion: Promotion): TextUIModel.Res {
    val text = when (promotion.type) {
        PromotionType.MISSION -> R.string.mission_terminated
        PromotionType.PROMOTION -> R.string.promotion_terminated
        PromotionType.PROMOTION_TAS -> R.string.tas_terminated
        // Lucky-hours promotions reuse the generic promotion-terminated string.
        PromotionType.PROMOTION_LUCKY_HOURS -> R.string.promotion_terminated
    }
    return TextUIModel.Res(text)
}
