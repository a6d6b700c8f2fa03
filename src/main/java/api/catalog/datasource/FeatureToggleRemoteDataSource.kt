/*
 * Wraps Firebase Remote Config. synchronize first stores the site name derived from the host URL,
 * then fetches remote values and activates them. The getters read only the currently active
 * values, so calls made before synchronize completes see earlier or default values. Fetch failures
 * are logged and not rethrown.
 */
package api.catalog.datasource

import appconfig.AppConfigRepository
import app.betting.model.FeatureFlag2
import app.catalog.util.resolveSiteName
import buildconfig.BuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import kotlinx.coroutines.tasks.await
import logging.AppLogger

class FeatureToggleRemoteDataSource(
    private val remoteConfig: FirebaseRemoteConfig,
    private val buildConfig: BuildConfig,
    private val appConfigRepository: dagger.Lazy<AppConfigRepository>
) {

    suspend fun synchronize() {
        val siteName = buildConfig.config.hostUrl.resolveSiteName()
        // An empty site name is skipped, leaving any stored name unchanged.
        if (siteName.isNotEmpty()) {
            appConfigRepository.get().setSiteName(siteName)
        }
        try {
            // fetchAndActivate yields true only when newly fetched values were activated; false
            // means the fetch succeeded but nothing changed.
            val updated = remoteConfig.fetchAndActivate().await()
            if (updated) {
                AppLogger.tag("FeatureToggleRemoteDataSource").debug("Remote config fetched and activated successfully!")
            } else {
                AppLogger.tag("FeatureToggleRemoteDataSource").debug("Fetch succeeded but no new values.")
            }
        } catch (exception: FirebaseRemoteConfigFetchThrottledException) {
            AppLogger.tag("FeatureToggleRemoteDataSource").logError(exception, "Throttling limit reached")
        } catch (exception: Exception) {
            AppLogger.tag("FeatureToggleRemoteDataSource").logError(exception, "Error fetching remote config")
        }
    }

    fun isFeatureEnabled(feature: FeatureFlag2): Boolean {
        // Firebase returns false for a key that has no active or default value.
        return remoteConfig.getBoolean(feature.key)
    }

    fun getLongValue(key: String): Long {
        return remoteConfig.getLong(key)
    }

    companion object
}
