/*
 * Closed set of five singleton actions, so a when over them can be exhaustive without else.
 */
package app.onboarding.push

sealed class PushNotificationAction {
    data object Activate : PushNotificationAction()
    data object AcceptNotification : PushNotificationAction()
    data object RefuseNotification : PushNotificationAction()
    data object Later : PushNotificationAction()
    data object DisplayScreen : PushNotificationAction()
}
