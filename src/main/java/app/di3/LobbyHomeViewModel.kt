/*
 * Turns a stream of notification counts into the bell state that a screen observes. Collection
 * starts during construction and runs in viewModelScope, so it ends when the view model is
 * cleared. Each count is mapped through the badge factory into SuccessState. A null count becomes
 * ErrorState. An exception from mapping or emitting is logged and also yields ErrorState.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.IsNotificationCenterEnabledUseCase
import app.feature.di.NotificationBadgeFactory
import app.home.NotificationBellState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import notifications2.NotificationsCountUseCase

class LobbyHomeViewModel(
    private val getNotificationsCountUseCase: NotificationsCountUseCase,
    private val lobbyHomeMapper: NotificationBadgeFactory,
    private val isNotificationCenterEnabledUseCase: IsNotificationCenterEnabledUseCase
) : ViewModel() {

    private val _notifications = MutableStateFlow<NotificationBellState>(NotificationBellState.LoadingState)
    val notifications: StateFlow<NotificationBellState> = _notifications.asStateFlow()

    init {
        observeNotifications()
    }

    private fun observeNotifications() {
        // Returning here leaves notifications at LoadingState for good, since nothing else in this
        // class writes to it.
        if (!isNotificationCenterEnabledUseCase.isEnabled()) {
            return
        }

        viewModelScope.launch {
            getNotificationsCountUseCase.countNotifications().collect { notificationCount ->
                try {
                    // The count source uses null to signal a failure, so null is shown as an error
                    // and not as zero.
                    if (notificationCount == null) {
                        _notifications.emit(NotificationBellState.ErrorState)
                    } else {
                        val uiData = lobbyHomeMapper.createNotificationBadge(notificationCount)
                        _notifications.emit(NotificationBellState.SuccessState(successUIModel = uiData))
                    }
                } catch (exception: Exception) {
                    AppLogger.tag(TAG).error(exception)
                    _notifications.emit(NotificationBellState.ErrorState)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LobbyHomeViewModel"
    }
}
