/*
 * Classifies promotions for eligibility: counts the active ones, maps their perimeter groups to a
 * brand code, and tests type, category and status.
 */
package eligibility

import mission.criteria.Category
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import mission.criteria.PromotionType as Type2

/**
 * A null list counts as zero, and each promotion in TO_BE_ACTIVATED or IN_PROGRESS adds one.
 */
fun List<Promotion>?.eligiblePromotionsCount(): Int =
    this.orEmpty()
        .sumOf { promotion ->
            (if (promotion.isStatusActive()) 1 else 0).toInt()
        }
fun Promotion.perimeter(): String {
    return when {
        // Non-RTG groups are checked first, so a promotion with both ITG and RTG perimeters maps
        // to ILLIKO, not RTG.
        perimeters.any { perimeter ->
            LotteryType.nonRtgCodes.map { it.code }.contains(perimeter.group)
        } -> Brand.ILLIKO.code
        perimeters.any { perimeter ->
            perimeter.group == LotteryType.RTG.code
        } -> Brand.RTG.code
        else -> Brand.FDJ.code
    }
}
fun Promotion.isBirthday(): Boolean = category == Category.BIRTHDAY.code
/**
 * Both PROMOTION and MISSION types count as challenges, and every other type does not.
 */
fun Promotion.isChallenge(): Boolean =
    when (type) {
        Type2.PROMOTION -> true
        Type2.MISSION -> true
        else -> false
    }
fun Promotion.isLuckyHours(): Boolean = type == Type2.PROMOTION_LUCKY_HOURS
fun Promotion.isStatusActive(): Boolean = status in setOf(
    PlayerPromoState.TO_BE_ACTIVATED,
    PlayerPromoState.IN_PROGRESS
)
fun Promotion.isTas(): Boolean = type == Type2.PROMOTION_TAS
fun Promotion.isTerminated(): Boolean = status == PlayerPromoState.TERMINATED
fun Promotion.isWelcome(): Boolean = category == Category.WELCOME.code
