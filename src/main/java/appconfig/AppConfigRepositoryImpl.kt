package appconfig

/**
 * Holds the site name last stored by the remote config sync for the rest of the process; empty
 * until the first store.
 */
class AppConfigRepositoryImpl : AppConfigRepository {

    @Volatile
    var siteName: String = ""
        private set

    override fun setSiteName(siteName: String) {
        this.siteName = siteName
    }
}
