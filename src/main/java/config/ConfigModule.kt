/*
 * Builds the config layer by hand. A Retrofit-made ConfigApi and a BetTypeMapper feed
 * ConfigRemoteDataSource, which in turn backs the BetTypesSource. The BetTypeSource wraps a
 * DrawOfferRemoteDataSource instead, and the BetDetailSource wraps a PacktypeRemoteDataSource. No
 * instance is kept, so each call constructs a new object. Callers must build the dependencies
 * first and decide themselves what to share.
 */
package config

import app.catalog.EndpointUrls
import app.feature.StartDateFeatureUseCase
import app.offer.repository.DrawTypeRepository
import app.offer.repository.DrawTypeRepositoryKeno
import app.offer.repository.PacktypeRepository
import bet.receipt.BetDetailSource
import bettype.source.BetTypeSource
import bettype.source.BetTypesSource
import core.dispatchers.CoroutineDispatchers
import draw.offer.datasource.ConfigRemoteDataSource
import draw.offer.datasource.DrawOfferRemoteDataSource
import draw.offer.datasource.PacktypeRemoteDataSource
import offer.mapper.BetTypeMapper
import retrofit2.Retrofit

object ConfigModule {

    /**
     * API inside Config Module
     */
    fun provideConfigApi(retrofit: Retrofit): ConfigApi =
        retrofit.create(ConfigApi::class.java)

    /**
     * Mappers inside Config Module
     */
    fun provideConfigMapper(): BetTypeMapper =
        BetTypeMapper()

    /**
     * Data source inside Config Module
     */
    fun provideConfigRemoteDataSource(
        api: ConfigApi,
        mapper: BetTypeMapper,
        dispatcherProvider: CoroutineDispatchers,
    ): ConfigRemoteDataSource = ConfigRemoteDataSource(api, mapper, dispatcherProvider)

    /**
     * Repositories inside Config Module
     */
    fun provideBetTypesSource(
        configRemoteDataSource: ConfigRemoteDataSource,
        apiPropertiesRepository: EndpointUrls,
        isKeno2025EnabledUseCase: StartDateFeatureUseCase
    ): BetTypesSource {
        // Exposed only as the BetTypesSource interface; the endpoint URLs and the Keno feature use
        // case pass straight through to DrawTypeRepository.
        return DrawTypeRepository(configRemoteDataSource, apiPropertiesRepository, isKeno2025EnabledUseCase)
    }

    fun provideBetTypeSource(
        remoteDataSource: DrawOfferRemoteDataSource,
        apiPropertiesRepository: EndpointUrls,
        isKeno2025EnabledUseCase: StartDateFeatureUseCase
    ): BetTypeSource {
        // Takes the same URL and feature inputs as above, but reads from the draw-offer source
        // through DrawTypeRepositoryKeno.
        return DrawTypeRepositoryKeno(remoteDataSource, apiPropertiesRepository,isKeno2025EnabledUseCase)
    }

    /**
     * PacktypeRepository needs nothing beyond the remote source.
     */
    fun provideBetDetailSource(remoteDataSource: PacktypeRemoteDataSource): BetDetailSource {
        return PacktypeRepository(remoteDataSource)
    }

}
