package catalog

import api.catalog.datasource.FeatureToggleLocalDataSource
import app.betting.model.FeatureFlag2 as FeatureFlag
import app.catalog.FeatureSettings

/**
 * Feature settings read from the values stored on the device: an unset flag is off and an unset
 * limit is 0.
 */
class FeatureLocalRepository(
    private val localDataSource: FeatureToggleLocalDataSource,
) : FeatureSettings {

    override fun isFeatureEnabled(feature: FeatureFlag): Boolean =
        localDataSource.isFeatureEnabled(feature)

    override fun featureLimit(feature: FeatureFlag): Long =
        localDataSource.getLongFeatureValue(feature)
}
