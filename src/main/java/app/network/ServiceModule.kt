/*
 * Factory functions that build the Retrofit content service and wire a carousel data source and
 * URL builder into a repository implementation.
 */
package app.network

import data.CarouselRepositoryImpl
import datasource.CarouselDataSource
import app.carousel.tracking.CarouselUrlBuilder
import app.repository.TrackingRepository as CarouselRepository
import retrofit2.Retrofit

object ServiceModule {

    fun createService(retrofit: Retrofit): ContentService {
        // Retrofit builds the implementation at runtime from the interface's annotations.
        return retrofit.create(ContentService::class.java)
    }

    fun createRepository(
        dataSource: CarouselDataSource,
        mapper: CarouselUrlBuilder
    ): CarouselRepository {
        // CarouselRepository is an import alias for TrackingRepository.
        return CarouselRepositoryImpl(dataSource, mapper)
    }
}
