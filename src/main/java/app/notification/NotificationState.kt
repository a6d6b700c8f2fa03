/*
 * A sealed set of notification states: loading carries nothing, while empty, error and success
 * each carry their own UI model.
 */
package app.notification

import app.banner.ErrorUIModel

sealed class NotificationState {
    data class EmptyNotification(val notificationUIModel: NotificationMessageUIModel) :
        NotificationState()
    data class ErrorNotification(val errorUIModel: ErrorUIModel) :
        NotificationState()
    data object LoadingNotification : NotificationState()
    data class SuccessNotification(val successUIModel: NotificationCenterUiModel) : NotificationState()
}
