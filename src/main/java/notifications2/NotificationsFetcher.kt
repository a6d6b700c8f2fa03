/*
 * Exposes a suspending load of its ResultSource, returning whatever load yields.
 */
package notifications2

import app.request.ResultSource

class NotificationsFetcher(
    private val repository: ResultSource,
) {
    suspend fun syncNotifications() =
        repository.load()
}
