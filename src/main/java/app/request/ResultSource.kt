package app.request

import bet.detail.model.Result2
import notifications.Notifications
import outcome.BetResultOutcome

interface ResultSource {
    fun observe(): BetResultOutcome<Notifications>

    /**
     * Suspends until done; success carries only Unit, and the failure type is Any.
     */
    suspend fun load(): Result2<Unit, Any>
}
