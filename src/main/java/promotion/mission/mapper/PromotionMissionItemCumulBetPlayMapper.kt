/*
 * Builds a cumulative bet-play mission item from a counter-based criteria. Icon, colours, progress
 * fraction, completion and lock state come from the criteria, and the gradient comes from
 * HeroGradientHolder. No formatter is used: the counter shown is plain text.
 */
package promotion.mission.mapper

import app.mission.ui.MissionItemUIModel
import app.mission.ui.MissionItemUIModel.CumulBetPlayPromotionMissionItemUIModel
import app.theme2.HeroGradientHolder
import mission.criteria.Criteria
import promotion.mission.ui.progressFraction
import promotion.mission.ui.iconColor
import promotion.mission.ui.iconResId
import promotion.mission.ui.progressBackgroundColor

class PromotionMissionItemCumulBetPlayMapper {

    fun map(criteria: Criteria.CumulBetCriteria): MissionItemUIModel {

        val iconResId = iconResId(criteria)
        val iconBackgroundColor = criteria.progressBackgroundColor
        val iconProgress = criteria.progressFraction()

        val isCompleted = criteria.isMissionComplete

        // This is true only for a positive currentCounter. A value of zero or less leaves it
        // false.
        val hasCurrentAmount = criteria.currentCounter > 0
        // The remaining counter, not currentCounter, is what goes into the model's currentAmount,
        // as plain toString text; for example, 3 gives "3".
        val remainingAmount = criteria.remainCounter.toString()

        val iconTint = criteria.iconColor
        val heroGradient = HeroGradientHolder.heroGradient
        val isEnabled = true
        val isLocked = criteria.isLocked
        val linkCode = criteria.linkCode
        val displayName = criteria.displayName
        return CumulBetPlayPromotionMissionItemUIModel(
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
            hasCurrentAmount = hasCurrentAmount,
            currentAmount = remainingAmount,
            progressBackGroundHeroGradient = heroGradient
        )

    }
}
