/*
 * Two singleton actions; a separate sealed type from PushNotificationAction.
 */
package app.onboarding.push

sealed class PushPromptAction {
    data object Activate : PushPromptAction()
    data object Later : PushPromptAction()
}
