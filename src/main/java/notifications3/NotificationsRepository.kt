/*
 * Reads and replaces the notifications held in the storage's shared state flow, giving readers a
 * read-only view.
 */
package notifications3

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import notifications.Notifications

class NotificationsRepository (
    private val notificationsStorage: NotificationsStorage
) {
    fun getNotifications(): StateFlow<Notifications?> =
        notificationsStorage.notificationsFlow.asStateFlow()

    fun updateNotifications(notifications: Notifications){
        // StateFlow skips a value equal to the current one.
        notificationsStorage.notificationsFlow.value = notifications
    }
}
