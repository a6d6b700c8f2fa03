/*
 * Forwards a page view to the tracking repository without changing it.
 */
package app.usecases

import app.models.PageView
import app.repository.TrackingRepository

class TrackPageViewUseCase(
    private val trackingRepository: TrackingRepository
) {
    suspend operator fun invoke(model: PageView) {
        trackingRepository.trackPageView(model)
    }
}
