package version.data

import aldatra.georestriction.AppVersionPreferences
import startup.AppVersionRepository

class LocalVersionRepositoryImpl(private val dataSource: AppVersionPreferences) : AppVersionRepository {

    override fun markFirstLaunchDone() {
        dataSource.markFirstLaunchDone()
    }

    /**
     * Reads and writes go straight to the preferences, and nothing is cached here.
     */
    override var majorVersion: String?
        get() = dataSource.majorVersion
        set(value) = dataSource.setMajorVersion(value)
    override val isFirstLaunch: Boolean by dataSource::isFirstLaunch
}
