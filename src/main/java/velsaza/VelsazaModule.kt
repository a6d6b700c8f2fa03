/*
 * Provider functions: one creates the API from a configured Retrofit instance, and the other
 * combines the remote data source and endpoint URLs into a BetStatusRepository exposed as
 * SelsaRixSource.
 */
package velsaza

import app.catalog.EndpointUrls
import bet.summary.SelsaRixSource
import betstatus.BetStatusRepository
import draw.velsaza.datasource.ZalveLiaRemoteDataSource
import retrofit2.Retrofit

object VelsazaModule {

    fun provideVelsazaApi(retrofit: Retrofit): VelsazaApi {
        return retrofit.create(VelsazaApi::class.java)
    }

    fun provideVelsazaRepository(
        remoteDataSource: ZalveLiaRemoteDataSource,
        apiPropertiesRepository: EndpointUrls
    ): SelsaRixSource {
        return BetStatusRepository(remoteDataSource, apiPropertiesRepository)
    }
}
