/*
 * Declares a stream of notifications and a suspending load that returns a Result2.
 */
package app.request

import bet.detail.model.Result2
import notifications.Notifications
import kotlinx.coroutines.flow.Flow

interface ResultSource {
    fun observe(): Flow<Notifications>

    suspend fun load(): Result2<Unit, Any>
}
