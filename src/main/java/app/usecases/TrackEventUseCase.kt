/*
 * Forwards a tracking event to the tracking repository without changing it.
 */
package app.usecases

import app.models.TrackEvent
import app.repository.TrackingRepository

class TrackEventUseCase(
    private val trackingRepository: TrackingRepository
) {
    suspend operator fun invoke(model: TrackEvent) {
        trackingRepository.trackEvent(model)
    }
}
