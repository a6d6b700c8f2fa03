/*
 * Picks and builds the sticky user-info banner from a UserDataState. mapUserBanner dispatches on
 * the state. Certification states give the first card the user has not closed, while promotion
 * states are filtered by kind and built by mapPromotion with a kind-specific icon. mapPromotion
 * combines the promotion, its mapped state and optional banner styling into a
 * PromotionItem.Promotion, and leaves countdown, logo and tracking data to the helpers. A null
 * result means the state produces no banner.
 */
package app.feature.di

import androidx.annotation.DrawableRes
import app.certification.card2.CertificationCardMapper
import app.ext2.parseColorOrNull
import app.ext2.toTextColorValue
import app.feature.R
import app.home.UserDataState
import app.home.usecase.GetClosedCardListUseCase
import app.mission.ui.ExclusionStatus
import app.mission.ui.PromotionItem
import app.mission.ui.PromotionThumbnail
import app.mission.ui.PromotionTrackingData as TrackingData
import app.promotion.mapper.PromotionMapper
import app.theme2.ThumbnailDefaults
import app.util.toTrackingName
import promotion.mission.ui.format
import countdown.mapper.CountdownMapper
import eligibility.isBirthday
import eligibility.isLuckyHours
import eligibility.isTas
import mission.criteria.Promotion
import mission.criteria.PlayerPromoState

class UserInfoBannerMapper(
    private val countdownTimerModelMapper: CountdownMapper,
    private val certificationModelMapper: CertificationCardMapper,
    private val promotionModelMapper: PromotionMapper,
    private val getClosedUserInfoUseCase: GetClosedCardListUseCase,
) {

    // First certification card that the user has not closed yet
    private fun mapCertification(
        userCertification: UserDataState.UserCertificationState
    ): PromotionItem.Certification? =
        certificationModelMapper.buildCards(userCertification.certificationStates)
            .firstOrNull {
                // Cards are matched against the closed list by their formatted game data, and the
                // closed list is fetched again for each card tested.
                it.gameData.format() !in getClosedUserInfoUseCase.getClosedCardList()
            }?.let {
                PromotionItem.Certification(it.gameData.format(), it)
            }

    private fun mapPromotion(
        userPromotion: UserDataState.UserPromotionState,
        @DrawableRes iconThumbnail: Int
    ): PromotionItem.Promotion {
        // Mapped once, then reused for the displayed status, the details model and the
        // exclusion-based tracking data.
        val promotionState = promotionModelMapper.map(
            userPromotion.promotion
        )
        return PromotionItem.Promotion(
            id = userPromotion.promotion.id,
            name = userPromotion.promotion.name,
            countdownUIModel = mapCountdown(userPromotion.promotion),
            thumbnail = mapLogo(userPromotion.bannerPromotion?.logo, iconThumbnail),
            description = userPromotion.promotion.condition.toTextColorValue(),
            status = promotionState.status,
            backgroundImage = userPromotion.bannerPromotion?.background,
            contentColor = userPromotion.bannerPromotion?.textColor.parseColorOrNull(),
            promotionDetailsModel = promotionState,
            trackingData = mapPromotionData(
                userPromotion.promotion,
                promotionState.exclusionStatus
            )
        )
    }

    private fun mapLogo(
        logoUrl: String?,
        @DrawableRes iconThumbnail: Int
    ): PromotionThumbnail {
        // A banner logo URL wins. With no banner or no logo, the given drawable icon is used
        // instead.
        return if (logoUrl != null) PromotionThumbnail.Image(ThumbnailDefaults.standard(), logoUrl)
        else PromotionThumbnail.Icon(ThumbnailDefaults.standard(), iconThumbnail)
    }

    /**
     * The tracking status follows isPromotionActive, separately from the mapped status shown on
     * the banner.
     */
    private fun mapPromotionData(
        promotion: Promotion,
        promotionData: ExclusionStatus
    ) = TrackingData(
        relatedCampaign = promotionData.condition.toTrackingName(),
        remainingAmount = promotionData.remainingAmount,
        remainingDays = promotionData.remainingDays,
        status = if (promotion.isPromotionActive) "active" else "inactive",
        type = promotionType(promotion)
    )

    /**
     * Only lucky-hours promotions get a countdown, and it runs to endDate; all others get null.
     */
    private fun mapCountdown(promotion: Promotion) =
        if (promotion.isLuckyHours()) countdownTimerModelMapper.buildCountdownState(null, null, promotion.endDate) else null

    private fun promotionType(promotion: Promotion): String {
        // When a promotion matches several checks, order decides: tas beats lucky_hours, which
        // beats anniversaire, which beats bogof.
        return when {
            promotion.isTas() -> "tas"
            promotion.isLuckyHours() -> "lucky_hours"
            promotion.isBirthday() -> "anniversaire"
            promotion.isBogof -> "bogof"
            else -> ""
        }
    }

    fun mapUserBanner(userPromotionOrCertification: UserDataState): PromotionItem? {
        return when (userPromotionOrCertification) {
            is UserDataState.UserPromotionState -> {
                when {
                    // TAS is checked first, so a promotion that is also birthday or lucky hours
                    // gets the TAS icon.
                    userPromotionOrCertification.promotion.isTas() ->
                        mapPromotion(userPromotionOrCertification, R.drawable.ic_promotion_tas)

                    // A birthday promotion shows only while it is TO_BE_ACTIVATED. Once activated
                    // it falls through to the next check, and unless it is also lucky hours or
                    // bogof the result is null.
                    userPromotionOrCertification.promotion.isBirthday() &&
                        userPromotionOrCertification.promotion.status == PlayerPromoState.TO_BE_ACTIVATED ->
                        mapPromotion(userPromotionOrCertification, R.drawable.ic_promotion_birthday)

                    // Lucky hours and bogof share the generic icon.
                    userPromotionOrCertification.promotion.isLuckyHours() || userPromotionOrCertification.promotion.isBogof ->
                        mapPromotion(userPromotionOrCertification, R.drawable.ic_promotion_generic)

                    else -> null
                }
            }

            is UserDataState.UserCertificationState -> {
                mapCertification(userPromotionOrCertification)
            }
        }
    }
}
