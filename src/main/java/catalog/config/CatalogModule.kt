/*
 * Provider functions that build catalog and feature-flag objects from the dependencies passed to
 * them, each returning an interface type backed by a concrete class. provideCatalogAdapter takes a
 * CatalogRepository, the type that provideCatalogRepository returns, so the URL provider sits on
 * top of the repository. provideLocalCatalogSource and provideCatalogDataSource both take a
 * FeatureToggleLocalDataSource. The remote-config provider calls a fixed sequence of methods on
 * one instance and returns that same instance.
 */
package catalog.config

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.catalog.CatalogRepository
import app.catalog.EndpointUrls
import app.catalog.FeatureSettings
import app.catalog.RemoteConfig
import app.common.state.Refreshable
import api.catalog.datasource.CatalogRemoteDataSource
import api.catalog.datasource.FeatureToggleLocalDataSource
import api.catalog.datasource.FeatureToggleRemoteDataSource
import buildconfig.BuildConfig
import catalog.CatalogRepositoryImpl
import catalog.CatalogUrlProvider
import catalog.FeatureFlagRepository
import catalog.FeatureLocalRepository
import com.google.firebase.Firebase
import resources.R
import retrofit2.Retrofit

object CatalogModule {
    /**
     * Retrofit generates the implementation from the interface annotations, so the base URL and
     * converters come from the Retrofit passed in.
     */
    fun provideConfigService(retrofit: Retrofit): RemoteFileService {
        return retrofit.create(RemoteFileService::class.java)
    }

    /**
     * The value passed to e depends only on isRelease. Release builds pass 900L, and other
     * builds pass 0L.
     */
    fun provideRemoteConfig(buildConfig: BuildConfig): com.google.firebase.remoteconfig.a_2 {
        val remoteConfig = cj.a_2.a(Firebase)
        remoteConfig.x(R.xml.remote_config_defaults)
        val configSetting = cj.a_2.b {
            this.e(
                if (buildConfig.isRelease) 900L else 0L
            )
            // 10L is passed to d in every build, unlike the build-dependent value passed to e
            // above.
            this.d(10L)
        }
        // The settings built in the block reach the instance only through this call, made after x.
        remoteConfig.v(configSetting)
        return remoteConfig
    }

    /**
     * Android returns the same preferences file for the same name, so every call reads and writes
     * one private store.
     */
    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.applicationContext.getSharedPreferences(
            "CatalogConfigurationSharedPrefKey",
            MODE_PRIVATE
        )

    fun provideCatalogAdapter(catalogRepository: CatalogRepository): EndpointUrls =
        CatalogUrlProvider(catalogRepository)

    /**
     * The Refreshable is handed to the implementation together with the remote source.
     */
    fun provideCatalogRepository(
        remoteDataSource: CatalogRemoteDataSource,
        catalogInitializer: Refreshable,
    ): CatalogRepository =
        CatalogRepositoryImpl(remoteDataSource, catalogInitializer)

    fun provideLocalCatalogSource(localDataSource: FeatureToggleLocalDataSource): FeatureSettings =
        FeatureLocalRepository(localDataSource)

    /**
     * The feature-flag repository gets both toggle sources and the build configuration.
     */
    fun provideCatalogDataSource(
        remoteDataSource: FeatureToggleRemoteDataSource,
        localDataSource: FeatureToggleLocalDataSource,
        buildConfig: BuildConfig,
    ): RemoteConfig =
        FeatureFlagRepository(remoteDataSource, localDataSource, buildConfig)
}
