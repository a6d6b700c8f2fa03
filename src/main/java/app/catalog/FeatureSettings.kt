/*
 * Answers whether a feature flag is on and its numeric limit.
 */
package app.catalog

import app.betting.model.FeatureFlag2 as FeatureFlag

interface FeatureSettings {
    fun isFeatureEnabled(feature: FeatureFlag): Boolean

    fun featureLimit(feature: FeatureFlag): Long
}
