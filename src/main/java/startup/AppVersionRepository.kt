package startup

/**
 * Local record of the app version: the stored major version and whether this is the first launch.
 */
interface AppVersionRepository {

    fun markFirstLaunchDone()

    var majorVersion: String?
    val isFirstLaunch: Boolean
}
