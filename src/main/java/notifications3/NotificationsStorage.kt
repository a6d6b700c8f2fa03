/*
 * Holds one process-wide notifications state flow, which starts at null until a value is set.
 */
package notifications3

import kotlinx.coroutines.flow.MutableStateFlow
import notifications.Notifications

object NotificationsStorage {

    private val notifications: MutableStateFlow<Notifications?> =
        MutableStateFlow<Notifications?>(null)


    val notificationsFlow: MutableStateFlow<Notifications?>
        get() = notifications
}
