/*
 * Builds the page API and repositories by hand. createApi has Retrofit generate the PageApi
 * implementation. The two repository factories wrap the given data source and mapper in concrete
 * classes, which callers see only as their interfaces. Nothing is cached, so each repository call
 * returns a new instance.
 */
package app.data.module

import app.tracking.data.TrackingRepository
import app.tracking4.PageItemsRepository
import app.tracking4.TrackingDataSender
import retrofit2.Retrofit
import pageapi.PageApi
import pagemapper.PageItemsMapper
import pagerepository.PageItemsRepositoryImpl
import pagesource.PageItemsDataSource
import trackingmapper.TrackingRemoteMapper
import trackingsource.TrackingDataSource

object DataModule {

    fun createApi(retrofit: Retrofit): PageApi {
        return retrofit.create(PageApi::class.java)
    }

    fun createRepository(
        dataSource: PageItemsDataSource,
        mapper: PageItemsMapper,
    ): PageItemsRepository = PageItemsRepositoryImpl(dataSource, mapper)

    fun createRemoteRepository(
        dataSource: TrackingDataSource,
        remoteMapper: TrackingRemoteMapper,
    ): TrackingDataSender = TrackingRepository(dataSource, remoteMapper)
}
