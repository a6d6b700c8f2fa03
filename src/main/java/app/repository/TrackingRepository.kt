package app.repository

import app.models.PageView
import app.models.TrackEvent

/**
 * Sends the recommendation tracking of the slices shown on a screen.
 */
interface TrackingRepository {

    /** Sends the display event of a carousel. */
    suspend fun trackEvent(model: TrackEvent)

    /** Sends the touch of one of its tiles. */
    suspend fun trackPageView(model: PageView)
}
