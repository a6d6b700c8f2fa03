package version.data

import aldatra.georestriction.AppVersionPreferences
import startup.AppVersionRepository

class LocalVersionRepositoryImpl(private val dataSource: AppVersionPreferences) : AppVersionRepository,
    repository.AppVersionRepository {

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

    /**
     * The same stored record under the names the aldatra version helpers use: an update of the
     * stored version is required on the first launch, until the launcher has stored the version,
     * and clearing ends the first launch.
     */
    override fun isUpdateStoreRequired(): Boolean = isFirstLaunch && majorVersion == null

    override fun getVersionName(): String = majorVersion.orEmpty()

    override fun putVersion(version: String?) {
        majorVersion = version
    }

    override fun clear() {
        markFirstLaunchDone()
    }
}
