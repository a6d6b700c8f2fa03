/*
 * Suspending fetch of remote configuration, plus synchronous flag and long reads.
 */
package app.catalog

import app.betting.model.FeatureFlag2

interface RemoteConfig {

    suspend fun fetchConfig()

    fun isEnabled(feature: FeatureFlag2): Boolean

    fun readLong(key: String): Long
}
