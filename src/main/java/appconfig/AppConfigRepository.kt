package appconfig

/**
 * App-wide settings taken from the build's host: the site name is resolved from the host URL and
 * stored here before each remote config fetch.
 */
interface AppConfigRepository {
    fun setSiteName(siteName: String)
}
