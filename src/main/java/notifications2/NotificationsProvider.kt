/*
 * Exposes its ResultSource's observe stream as a Flow of nullable Notifications for callers.
 */
package notifications2

import app.request.ResultSource
import kotlinx.coroutines.flow.Flow
import notifications.Notifications

class NotificationsProvider(
    private val repository: ResultSource,
) {
    fun getNotifications(): Flow<Notifications?> =
        repository
            .observe()
}
