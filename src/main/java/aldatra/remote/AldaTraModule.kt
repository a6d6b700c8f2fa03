/*
 * Wires the date and version layer by hand. It builds the Retrofit-backed API and wraps the data
 * sources given to it in repository implementations, and each factory returns only the interface
 * type. Nothing is cached here, so each call creates a new instance.
 */
package aldatra.remote

import clock.CompositeRepository
import aldatra.georestriction.AppVersionPreferences
import aldatra.georestriction.DateNowRemoteDataSource
import aldatra.georestriction.GeoRestrictionRemoteDataSource
import aldatra.georestriction.ServerClock
import startup.AppVersionRepository
import startup.GeoRestrictionRepository
import retrofit2.Retrofit
import version.data.DateNowRepositoryImpl
import version.data.LocalVersionRepositoryImpl
import version.data.RemoteVersionRepositoryImpl

object AldaTraModule {
    fun createAldaTraApi(retrofit: Retrofit): AldaTraApi {
        // Retrofit builds the implementation from the interface annotations. Decoding the remote
        // model types depends on a converter registered on the Retrofit instance passed in.
        return retrofit.create(AldaTraApi::class.java)
    }
    fun provideCompositeRepository(
        remoteDataSource: DateNowRemoteDataSource,
        localDataSource: ServerClock,
    ): CompositeRepository {
        // The remote date source and the ServerClock are passed as named arguments, so a change in
        // the constructor's parameter order cannot swap them.
        return DateNowRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )
    }

    fun provideRemoteRepository(remoteDataSource: GeoRestrictionRemoteDataSource): GeoRestrictionRepository {
        return RemoteVersionRepositoryImpl(remoteDataSource = remoteDataSource)
    }

    fun provideLocalRepository(dataSource: AppVersionPreferences): AppVersionRepository {
        return LocalVersionRepositoryImpl(dataSource)
    }
}
