/*
 * onAction is the single entry point. Every action is tracked first. Only Activate and Later then
 * emit on the redirection flow, and each does so in its own viewModelScope coroutine, so onAction
 * itself never suspends.
 */
package app.onboarding.notification

import analytics2.AnalyticsFacade
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.push.PushNotificationAction
import app.onboarding.push.PushOptInEvent
import app.onboarding.push.PushPromptAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Notification opt-in page of the onboarding: tracks each action and sends the screen's two
 * choices (activate or later) to the activity as redirections.
 */
class NotificationViewModel(private val trackingManager: AnalyticsFacade) : ViewModel() {

    /**
     * No replay or buffer: a redirection emitted while nothing collects is dropped.
     */
    private val redirections = MutableSharedFlow<PushPromptAction>()

    /**
     * A new read-only view on each read. Collectors must be subscribed before Activate or Later
     * fires, or the redirection is lost.
     */
    val redirectionEvents: SharedFlow<PushPromptAction>
        get() = redirections.asSharedFlow()

    fun onAction(action: PushNotificationAction) {
        when (action) {
            // The screen view goes through trackAudience, while the touches go through
            // trackAudienceProperties. Each call's result is invoked at once to send the event.
            PushNotificationAction.DisplayScreen ->
                trackingManager.trackAudience(PushOptInEvent.NOTIFICATION_SCREEN_VIEW).invoke()

            PushNotificationAction.Activate -> {
                trackingManager.trackAudienceProperties(PushOptInEvent.NOTIFICATION_ENABLE_TOUCH).invoke()
                // The emission belongs to viewModelScope, so clearing the ViewModel cancels an
                // emit still waiting for collectors.
                viewModelScope.launch { redirections.emit(PushPromptAction.Activate) }
            }

            PushNotificationAction.Later -> {
                trackingManager.trackAudienceProperties(PushOptInEvent.NOTIFICATION_LATER_TOUCH).invoke()
                viewModelScope.launch { redirections.emit(PushPromptAction.Later) }
            }

            // Accept and refuse are only tracked. They send no redirection.
            PushNotificationAction.AcceptNotification ->
                trackingManager.trackAudienceProperties(PushOptInEvent.NOTIFICATION_ACCEPT_TOUCH).invoke()

            PushNotificationAction.RefuseNotification ->
                trackingManager.trackAudienceProperties(PushOptInEvent.NOTIFICATION_REFUSE_TOUCH).invoke()
        }
    }
}
