package data

import app.carousel.tracking.CarouselUrlBuilder
import app.models.PageView
import app.models.TrackEvent
import app.repository.TrackingRepository
import carouselmodel.CarouselClickModel
import carouselmodel.CarouselViewModel
import datasource.CarouselDataSource

/**
 * Sends the recommendation tracking of the carousels: a display builds the carousel view URL, a
 * tile touch the click URL.
 *
 * @property dataSource sends the built URLs
 * @property mapper builds the tracking URLs
 */
class CarouselRepositoryImpl(
    private val dataSource: CarouselDataSource,
    private val mapper: CarouselUrlBuilder,
) : TrackingRepository {

    override suspend fun trackEvent(model: TrackEvent) {
        dataSource.send(
            mapper.buildCarouselViewUrl(
                CarouselViewModel(
                    position = model.slicePosition,
                    chapters = model.pageKey,
                    tiles = model.trackingDatas,
                )
            )
        )
    }

    override suspend fun trackPageView(model: PageView) {
        dataSource.send(
            mapper.buildCarouselClickUrl(
                CarouselClickModel(
                    position = model.slicePosition,
                    chapters = model.pageKey,
                    tile = model.trackingDatas,
                )
            )
        )
    }
}
