/*
 * Reads feature flag values stored in SharedPreferences under each flag's key, with a fixed
 * fallback whenever the key is absent.
 */
package api.catalog.datasource

import android.content.SharedPreferences
import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.FeatureFlag2

class FeatureToggleLocalDataSource(private val sharedPreferences: SharedPreferences) {

    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        return sharedPreferences.getBoolean(feature.key, false)
    }

    fun getLongFeatureValue(feature: FeatureFlag): Long {
        // Long values use the flag key plus "_long", so one flag can hold both a boolean and a
        // long, and an absent value reads as 0.
        return sharedPreferences.getLong(feature.key + "_long", 0)
    }

    /**
     * Unlike isFeatureEnabled, an absent key reads as enabled here.
     */
    fun isFeatureEnabledByDefault(feature: FeatureFlag2): Boolean {
        return sharedPreferences.getBoolean(feature.key, true)
    }

    fun isDebugExpertEnabled(): Boolean {
        return sharedPreferences.getBoolean("isDebugExpertEnabled", false)
    }

    companion object
}
