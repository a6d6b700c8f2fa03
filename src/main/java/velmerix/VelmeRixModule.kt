/*
 * Wiring helpers: one creates the URL fetch service from a Retrofit instance, the other wraps the
 * activation remote data source in a missions activation repository.
 */
package velmerix

import api.url.UrlFetchService
import app.dallato.datasource.DallaToActivationRemoteDataSource
import mission.MissionActivationRepository
import missions.activation.MyMissionsActivationRepository
import retrofit2.Retrofit

object VelmeRixModule {
	fun createVelmeRixApi(retrofit: Retrofit): UrlFetchService {
		return retrofit.create(UrlFetchService::class.java)
	}

	fun provideVelmeRixRepository(dallaToActivationRemoteDataSource: DallaToActivationRemoteDataSource) : MissionActivationRepository {
		return MyMissionsActivationRepository(dallaToActivationRemoteDataSource)
	}

}
