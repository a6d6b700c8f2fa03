/*
 * Sealed hierarchy of the actions the notification screen can dispatch, so a handler can match on
 * them exhaustively with when. Most actions carry the chip model they concern, and several carry
 * an index next to it.
 */
package app.notification

import app.mission.ui.ChipUiModel

sealed class NotificationAction {

    data object LoadNotifications : NotificationAction()

    data object PurseClick : NotificationAction()

    data class OpenJalroTraOnBoarding(
        val onboarding: ChipUiModel.OnBoardingUiModel,
        val index: Int
    ) : NotificationAction()

    /**
     * identifier is fixed by each subclass: Click takes it from promotion.id, while Activate takes
     * it from its own id.
     */
    sealed class PromotionItemAction(val identifier: String) : NotificationAction() {
        data class Click(val promotion: ChipUiModel.PromotionStateUiModel, val index: Int) :
            PromotionItemAction(promotion.id)


        data class Activate(val id: String) : PromotionItemAction(id)
    }

    data class OpenTAS(val game: ChipUiModel.GameChipUiModel, val index: Int) :
        NotificationAction()

    data class OpenRDLC(val game: ChipUiModel.GameChipUiModel, val index: Int) :
        NotificationAction()

    data class OpenCertification(val certification: ChipUiModel.CertificationUiModel, val index: Int) :
        NotificationAction()

    data class OpenBottomSheet(
        val promotion: ChipUiModel.PromotionStateUiModel,
        val isPromotionActivated: Boolean
    ) : NotificationAction()
}
