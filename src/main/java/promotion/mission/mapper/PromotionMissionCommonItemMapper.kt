/*
 * Turns a common criteria into a CommonPromotionMissionItemUIModel. map first converts the
 * criteria's MissionKind into a VerificationType, then the private extension copies the icon,
 * colours, completion, lock state, link code and display name from the criteria into the model.
 * The item is always built enabled and never in progress.
 */
package promotion.mission.mapper

import app.mission.ui.MissionItemUIModel.CommonPromotionMissionItemUIModel
import app.mission.ui.VerificationType
import mission.criteria.Criteria
import mission.criteria.MissionKind
import promotion.mission.ui.iconColor
import promotion.mission.ui.iconResId
import promotion.mission.ui.progressBackgroundColor

class PromotionMissionCommonItemMapper {

    /**
     * Builds the common mission item of the given [missionType] for this criteria.
     */
    private fun Criteria.CommonCriteria.toMissionItem(
        missionType: VerificationType
    ): CommonPromotionMissionItemUIModel {
        val iconResId = iconResId(this)
        val iconBackgroundColor = this.progressBackgroundColor
        val isCompleted = this.isMissionComplete
        val iconTint = this.iconColor
        val displayName = this.displayName
        // Enabled is fixed to true for every common item; whether the item can be used is carried
        // separately through isLocked.
        val isEnabled = true
        val linkCode = this.linkCode
        val isLocked = this.isLocked

        return CommonPromotionMissionItemUIModel(
            iconResId = iconResId,
            iconTint = iconTint,
            iconProgressColor = iconBackgroundColor,
            terminated = isCompleted,
            inProgress = false,
            enabled = isEnabled,
            linkCode = linkCode,
            locked = isLocked,
            missionType = missionType,
            displayName = displayName
        )
    }

    /**
     * Each listed kind maps to the verification type of the same name, for example QUIZ gives
     * VerificationType.QUIZ; any kind not listed yields UNKNOWN instead of failing.
     */
    private fun MissionKind.toMissionType(): VerificationType = when (this) {
        MissionKind.ARTICLE -> VerificationType.ARTICLE
        MissionKind.QUIZ -> VerificationType.QUIZ
        MissionKind.LIMIT -> VerificationType.LIMIT
        MissionKind.DISCONNECTION -> VerificationType.DISCONNECTION
        MissionKind.CONSENT_MAIL -> VerificationType.CONSENT_MAIL
        MissionKind.DEPOSIT -> VerificationType.DEPOSIT
        else -> VerificationType.UNKNOWN
    }

    /**
     * The type is derived from criteria.type before the item is built, so missionType always comes
     * from the mapping above.
     */
    fun map(criteria: Criteria.CommonCriteria): CommonPromotionMissionItemUIModel {
        return criteria.toMissionItem(missionType = criteria.type.toMissionType())
    }
}
