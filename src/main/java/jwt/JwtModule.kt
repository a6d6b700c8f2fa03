/*
 * Builds the token stack by hand: Retrofit yields JwtApi, which joins the endpoint URLs and
 * dispatchers to form the remote source. SharedPreferences backs the local source, and both
 * sources feed ActivationRepositoryImpl. Each function builds a new object on every call, so a
 * caller that needs one shared instance must keep it.
 */
package jwt

import activation.repository.ActivationRepositoryImpl
import android.content.SharedPreferences
import app.catalog.EndpointUrls
import cache.clearable.Clearable
import core.dispatchers.CoroutineDispatchers
import jwt.datasource.JwtLocalDataSource
import jwt.datasource.JwtRemoteDataSource
import jwt.storage.JwtRemoteDataSourceImpl
import jwt.storage.JwtSharedPrefsStorage
import retrofit2.Retrofit

object JwtModule {

    fun provideJwtApi(retrofit: Retrofit): JwtApi = retrofit.create(JwtApi::class.java)

    fun provideLocalDataSource(
        sharedPreferences: SharedPreferences
    ): JwtLocalDataSource = JwtSharedPrefsStorage(sharedPreferences)

    fun provideRemoteDataSource(
        api: JwtApi,
        apiProperties: EndpointUrls,
        dispatcherProvider: CoroutineDispatchers
    ): JwtRemoteDataSource =
        JwtRemoteDataSourceImpl(
            api = api,
            apiProperties = apiProperties,
            dispatcherProvider = dispatcherProvider
        )

    /**
     * The repository is returned typed only as Clearable, so callers of this function reach
     * nothing beyond that interface.
     */
    fun provideJwtRepository(
        jwtRemoteDataSource: JwtRemoteDataSource,
        jwtLocalDataSource: JwtLocalDataSource
    ): Clearable = ActivationRepositoryImpl(
        jwtRemoteDataSource = jwtRemoteDataSource,
        jwtLocalDataSource = jwtLocalDataSource
    )
}
