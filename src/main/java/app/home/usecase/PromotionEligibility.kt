package app.home.usecase

import banner2.BannerPromotion
import banner2.BannerType
import eligibility.isStatusActive
import mission.criteria.Promotion
import mission.criteria.PromotionType

/**
 * The promotion types that the given banners can show, each once.
 */
internal fun toPromotionTypes(bannerPromotions: List<BannerPromotion>): List<PromotionType> {
    val bannerTypes = bannerPromotions.map { it.bannerType }.toSet()
    return PromotionType.entries.filter { toBannerType(it) in bannerTypes }
}

/**
 * TAS promotions show on the TAS banner, every other type on the generic offer banner.
 */
internal fun toBannerType(promotionType: PromotionType): BannerType =
    when (promotionType) {
        PromotionType.PROMOTION_TAS -> BannerType.TAS_OFFER
        PromotionType.MISSION,
        PromotionType.PROMOTION,
        PromotionType.PROMOTION_LUCKY_HOURS -> BannerType.GENERIC_OFFER
    }

internal fun Promotion.promotionType(): PromotionType = type

/**
 * Eligible when active, of a type a banner can show, and not closed by the user.
 */
internal fun Promotion.isEligible(promotionTypes: List<PromotionType>, closedCardIds: List<String>): Boolean =
    isStatusActive() && promotionType() in promotionTypes && id !in closedCardIds
