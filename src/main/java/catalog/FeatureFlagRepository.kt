package catalog

import api.catalog.datasource.FeatureToggleLocalDataSource
import api.catalog.datasource.FeatureToggleRemoteDataSource
import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import buildconfig.BuildConfig

/**
 * Feature flags from the remote config. In builds other than release, with the debug expert mode
 * on, the flags stored on the device answer instead, so a tester can switch them by hand.
 */
class FeatureFlagRepository(
    private val remoteDataSource: FeatureToggleRemoteDataSource,
    private val localDataSource: FeatureToggleLocalDataSource,
    private val buildConfig: BuildConfig,
) : RemoteConfig {

    override suspend fun fetchConfig() {
        remoteDataSource.synchronize()
    }

    override fun isEnabled(feature: FeatureFlag2): Boolean =
        if (isLocalOverride()) {
            localDataSource.isFeatureEnabled(feature)
        } else {
            remoteDataSource.isFeatureEnabled(feature)
        }

    override fun readLong(key: String): Long = remoteDataSource.getLongValue(key)

    private fun isLocalOverride(): Boolean =
        !buildConfig.isRelease && localDataSource.isDebugExpertEnabled()
}
