/*
 * Builds the coloured status pill for a promotion from its player state: a fixed label for
 * to-be-activated promotions, a remaining-time label for in-progress promotions other than lucky
 * hours, and terminatedStatusText for terminated ones. Each state uses its own theme colour pair.
 * Remaining time is measured against the injected current-date use case at call time, so the text
 * is a snapshot rather than a live value.
 */
package app.promotion.mapper

import app.banner.TextUIModel
import app.mission.ui.PromotionStatusModel
import app.theme2.QuaternaryThemedColors
import app.theme2.SecondaryThemedColors
import app.theme2.TertiaryThemedColors
import app.util.GetCurrentDateUseCase
import app.util5.daysBetween
import java.time.OffsetDateTime
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import eligibility.isLuckyHours
import promotion.mission.ui.expirationState
import promotion.mission.ui.terminatedStatusText
import resources.PromotionStrings

class StatusMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase
){
    /**
     * Lucky-hours promotions get no pill, which is the only case where mapStatus returns null.
     */
    private fun buildInProgressStatus(promotion: Promotion): PromotionStatusModel? =
        if (promotion.isLuckyHours()) null else buildEndDateStatus(promotion.endDate)

    private fun buildTerminatedStatus(
        statusText: TextUIModel,
    ): PromotionStatusModel =
        PromotionStatusModel(
            status = statusText,
            backgroundColor = TertiaryThemedColors.dark,
            textColor = TertiaryThemedColors.light,
        )

    private fun buildToBeActivatedStatus(): PromotionStatusModel =
        PromotionStatusModel(
            TextUIModel.Res.FormattedRes(
                PromotionStrings.toBeActivated
            ),
            backgroundColor = QuaternaryThemedColors.dark,
            textColor = QuaternaryThemedColors.light,
        )

    /**
     * Example: an end date two hours after now gives remainingTimeInMillis of 7,200,000. A past
     * end date gives a negative value, which is passed unchanged to expirationState together with
     * the daysBetween result.
     */
    private fun buildRemainingTimeText(time: OffsetDateTime): TextUIModel {
        val currentTime = getCurrentDateUseCase.execute().toInstant().toEpochMilli()
        val remainingTimeInMillis = time.toInstant().toEpochMilli() - currentTime
        val remainingDays = time.toInstant().toEpochMilli().daysBetween(currentTime)
        return expirationState(remainingTimeInMillis, remainingDays)
    }

    fun buildEndDateStatus(endDate: OffsetDateTime) = PromotionStatusModel(
        status = buildRemainingTimeText(endDate),
        backgroundColor = SecondaryThemedColors.dark,
        textColor = SecondaryThemedColors.light,
    )

    fun mapStatus(promotion: Promotion): PromotionStatusModel? {
        return when (promotion.status) {
            PlayerPromoState.TO_BE_ACTIVATED -> buildToBeActivatedStatus()
            PlayerPromoState.IN_PROGRESS -> buildInProgressStatus(promotion)
            PlayerPromoState.TERMINATED -> {
                val statusText = terminatedStatusText(promotion)
                buildTerminatedStatus(statusText)
            }
        }
    }
}
