/*
 * Builds a bet-play mission item from a bet criteria. The icon, colours, progress fraction and
 * lock state are read from the criteria, and both the remaining and target amounts are formatted
 * as text through the injected AmountFormatter. The progress background gradient is taken from the
 * shared HeroGradientHolder, not from the criteria. The result is always enabled and never in
 * progress.
 */
package promotion.mission.mapper

import app.util.AmountFormatter
import app.mission.ui.MissionItemUIModel
import app.mission.ui.MissionItemUIModel.BetPlayPromotionMissionItemUIModel
import app.theme2.HeroGradientHolder
import mission.criteria.Criteria
import promotion.mission.ui.iconColor
import promotion.mission.ui.iconResId
import promotion.mission.ui.progressBackgroundColor
import promotion.mission.ui.progressFraction

class PromotionMissionItemBetPlayMapper(
    private val getFormattedAmountUseCase: AmountFormatter
) {

    fun map(criteria: Criteria.BetCriteria): MissionItemUIModel {

        val iconResId = iconResId(criteria)
        val iconBackgroundColor = criteria.progressBackgroundColor
        val iconProgress = criteria.progressFraction()

        val isCompleted = criteria.isMissionComplete

        // This is true whenever the remaining amount differs from the target. For example, with a
        // target of 50 and 50 remaining it is false, and with 20 remaining it is true.
        val hasRemainingAmount = criteria.targetAmount != criteria.remainingAmount
        // Both amounts go through format2 with the same false flag, so they are formatted the same
        // way.
        val remainingAmount =
            getFormattedAmountUseCase.format2(criteria.remainingAmount, false)
        val targetAmount =
            getFormattedAmountUseCase.format2(criteria.targetAmount, false)

        val iconTint = criteria.iconColor
        // The gradient is read at mapping time, so the item gets whatever the holder contains when
        // map runs.
        val heroGradient = HeroGradientHolder.heroGradient
        val isEnabled = true
        val isLocked = criteria.isLocked
        val linkCode = criteria.linkCode
        val displayName = criteria.displayName
        return BetPlayPromotionMissionItemUIModel(
            iconResId = iconResId,
            iconTint = iconTint,
            iconProgress = iconProgress,
            iconProgressColor = iconBackgroundColor,
            terminated = isCompleted,
            inProgress = false,
            enabled = isEnabled,
            locked = isLocked,
            linkCode = linkCode,
            displayName = displayName,
            hasRemainingAmount = hasRemainingAmount,
            remainingAmount = remainingAmount,
            targetAmount = targetAmount,
            progressBackGroundHeroGradient = heroGradient
        )

    }
}
