/*
 * Builds the ITF layer by hand. One Retrofit-made ItfRemoteApi feeds two data sources:
 * ITFRemoteDataSource backs the transaction history repository, and ObteVikRemoteDataSource backs
 * ObteVikRepository alongside a ProgressiveJackpotFinder. Each data source has to exist before the
 * repository that receives it. Nothing is cached here, so reusing one API instance across both
 * sources is the caller's job.
 */
package itf

import app.catalog.CatalogRepository
import app.catalog.EndpointUrls
import app.jackpot2.ProgressiveJackpotFinder
import core.dispatchers.CoroutineDispatchers
import app.obtevik.ObteVikRepository
import api.remote.ItfRemoteApi
import itf.transaction.mapper.CollectionIFMapper
import retrofit2.Retrofit
import obtevik.datasource.ObteVikRemoteDataSource
import obtevik.repository.ObteVikRepositoryImpl
import transactionhistory.TransactionHistoryRepositoryImpl
import transactions.TransactionHistoryRepository

object ItfModule {

    /**
     * Its return type is inferred, so callers get the concrete ITFRemoteDataSource; it is the only
     * source here that also takes a CatalogRepository.
     */
    fun provideITFRemoteDataSource(
        itfApi: ItfRemoteApi,
        dispatcherProvider: CoroutineDispatchers,
        apiPropertiesRepository: EndpointUrls,
        catalogRepository: CatalogRepository,
    ) = ITFRemoteDataSource(itfApi, dispatcherProvider, apiPropertiesRepository, catalogRepository)

    /**
     * ITFRemoteDataSource and ObteVikRemoteDataSource both call through this API interface.
     */
    fun provideItfApi(retrofit: Retrofit): ItfRemoteApi = retrofit.create(
        ItfRemoteApi::class.java
    )

    /**
     * Gets the same API, dispatchers and endpoint URLs as the ITF source, but no
     * CatalogRepository.
     */
    fun provideObteVikRemoteDataSource(
        api: ItfRemoteApi,
        dispatcherProvider: CoroutineDispatchers,
        apiProperties: EndpointUrls,
    ): ObteVikRemoteDataSource = ObteVikRemoteDataSource(api, dispatcherProvider, apiProperties)

    /**
     * ProgressiveJackpotFinder goes into the mapper parameter of ObteVikRepositoryImpl.
     */
    fun provideObteVikRepository(
        dataSource: ObteVikRemoteDataSource,
        mapper: ProgressiveJackpotFinder,
    ): ObteVikRepository {
        return ObteVikRepositoryImpl(dataSource, mapper)
    }

    /**
     * Repository principal pour l'historique de facturation
     */
    fun provideTransactionHistoryRepository(
        dataSource: ITFRemoteDataSource,
        mapper: CollectionIFMapper,
    ): TransactionHistoryRepository {
        // Pairs the ITF source with a CollectionIFMapper and hands it back typed only as
        // TransactionHistoryRepository.
        return TransactionHistoryRepositoryImpl(dataSource, mapper)
    }
}
