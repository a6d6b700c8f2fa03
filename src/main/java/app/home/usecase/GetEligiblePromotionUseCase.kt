/*
 * Picks the first promotion that is eligible for the given banner types and the closed card list,
 * then pairs it with the matching banner. The result is null when either input list is null or
 * empty or when no promotion qualifies. Birthday promotions are returned without a banner.
 */
package app.home.usecase

import app.home.UserDataState
import banner2.BannerPromotion
import eligibility.isBirthday
import mission.criteria.Promotion

class GetEligiblePromotionUseCase(
    private val closedUserInfoUseCase: GetClosedCardListUseCase
) {

    fun findEligiblePromotion(
        promotions: List<Promotion>?,
        referenceBannerPromotions: List<BannerPromotion>?
    ): UserDataState? {

        if (referenceBannerPromotions.isNullOrEmpty() || promotions.isNullOrEmpty()) {
            return null
        }

        val bannerPromotionTypes = toPromotionTypes(referenceBannerPromotions)

        // The closed card list is read again for every promotion that is checked
        val promotion = promotions.find { promotion ->
            promotion.isEligible(bannerPromotionTypes, closedUserInfoUseCase.getClosedCardList())
        } ?: return null

        val bannerPromotion = if (promotion.isBirthday()) {
            null
        } else {
            // The first banner whose type equals the mapped promotion type is used, or null if
            // none matches.
            referenceBannerPromotions.find { bannerPromotion ->
                bannerPromotion.bannerType == toBannerType(promotion.promotionType())
            }
        }

        return UserDataState.UserPromotionState(promotion, bannerPromotion)
    }
}
