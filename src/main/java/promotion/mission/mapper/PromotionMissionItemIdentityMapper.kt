/*
 * Builds the identity mission item from an identity criteria. The icon, colours, link code, lock
 * state and certification status are copied from the criteria. The item is always enabled and
 * never in progress.
 */
package promotion.mission.mapper

import app.mission.ui.MissionItemUIModel
import app.mission.ui.MissionItemUIModel.IdentityPromotionMissionItemUIModel
import mission.criteria.Criteria
import promotion.mission.ui.iconColor
import promotion.mission.ui.iconResId
import promotion.mission.ui.progressBackgroundColor

class PromotionMissionItemIdentityMapper {

    fun map(criteria: Criteria.IdentityCriteria): MissionItemUIModel {

        val iconResId = iconResId(criteria)
        val iconBackgroundColor = criteria.progressBackgroundColor

        val isCompleted = criteria.isMissionComplete
        // Both terminated and identityCertified are taken from isMissionComplete, so the two flags
        // always match.
        val isIdentityCertified = criteria.isMissionComplete

        val iconTint = criteria.iconColor
        val isEnabled = true
        val linkCode = criteria.linkCode
        val identityCertification = criteria.identityCertificationStatus
        val isLocked = criteria.isLocked

        return IdentityPromotionMissionItemUIModel(
            iconResId = iconResId,
            iconTint = iconTint,
            iconProgressColor = iconBackgroundColor,
            terminated = isCompleted,
            inProgress = false,
            enabled = isEnabled,
            locked = isLocked,
            linkCode = linkCode,
            identityCertified = isIdentityCertified,
            identityCertification = identityCertification
        )

    }
}
