/*
 * Builds the address mission item for a domiciliation criteria and picks which address step to
 * show. map chooses among three cases: a completed mission, a mission blocked by an unvalidated
 * identity, and a mission still to do. Each case calls the private builder with a different step
 * and different completed and enabled flags. The certification fields are read directly from the
 * criteria.
 */
package promotion.mission.mapper

import app.mission.ui.AddressStep
import app.mission.ui.MissionItemUIModel
import app.mission.ui.MissionItemUIModel.AddressMissionItemUIModel
import mission.criteria.Criteria
import promotion.mission.ui.iconColor
import promotion.mission.ui.iconResId
import promotion.mission.ui.progressBackgroundColor

class PromotionMissionItemDomiciliationMapper {

    /**
     * Shared builder for the three map cases. Icon, tint, colour and certification come from the
     * criteria, while the step, the flags and the progress come from the arguments. Because map
     * never passes currentProgress, iconProgress is always 0f.
     */
    private fun Criteria.DomiciliationCriteria.toMissionItem(
        type: AddressStep,
        isCompleted: Boolean = false,
        isInProgress: Boolean = false,
        currentProgress: Float = 0f,
        isEnabled: Boolean = true,
        linkCode: String?,
        isLocked: Boolean,
        displayName: String
    ): AddressMissionItemUIModel {
        val iconBackground = this.progressBackgroundColor
        val iconProgress = currentProgress
        val iconResId = iconResId(this)
        val iconTint = this.iconColor
        // addressCertified comes from the criteria itself, not from the isCompleted argument. In
        // the three map cases the two still agree, because isCompleted is true only when
        // isMissionComplete is true.
        val isCertified = this.isMissionComplete
        val addressCertification = this.addressCertificationStatus
        return AddressMissionItemUIModel(
            iconResId = iconResId,
            iconTint = iconTint,
            iconProgress = iconProgress,
            iconProgressColor = iconBackground,
            terminated = isCompleted,
            inProgress = isInProgress,
            enabled = isEnabled,
            linkCode = linkCode,
            locked = isLocked,
            displayName = displayName,
            addressStep = type,
            addressCertified = isCertified,
            addressCertification = addressCertification
        )
    }

    /**
     * Maps a [Criteria.DomiciliationCriteria] into an address mission item. While the mission is not
     * complete and [hasIdentityNotValidated] is set, the disabled upload-document step is shown.
     */
    fun map(
        criteria: Criteria.DomiciliationCriteria,
        hasIdentityNotValidated: Boolean,
    ): MissionItemUIModel {
        // The order of these checks matters. Completion is tested first, so a completed mission
        // shows ADDRESS_CODE as terminated even when hasIdentityNotValidated is true.
        return when {
            criteria.isMissionComplete -> criteria.toMissionItem(
                type = AddressStep.ADDRESS_CODE,
                isCompleted = true,
                isEnabled = true,
                linkCode = criteria.linkCode,
                isLocked = criteria.isLocked,
                displayName = criteria.displayName
            )

            // When identity is not validated, the upload-document step is shown and the item is
            // disabled. Its lock state still comes from the criteria.
            hasIdentityNotValidated -> criteria.toMissionItem(
                type = AddressStep.ADDRESS_UPLOAD_DOCUMENT,
                isCompleted = false,
                isInProgress = false,
                isEnabled = false,
                linkCode = criteria.linkCode,
                isLocked = criteria.isLocked,
                displayName = criteria.displayName
            )

            else -> criteria.toMissionItem(
                type = AddressStep.ADDRESS_CODE,
                isCompleted = false,
                isInProgress = false,
                isEnabled = true,
                linkCode = criteria.linkCode,
                isLocked = criteria.isLocked,
                displayName = criteria.displayName
            )
        }
    }
}
