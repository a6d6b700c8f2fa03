/*
 * Holds build metadata and parses the raw version name into a display label and a numeric version
 * code. The host is derived from the current config's URL each time it is read.
 */
package buildconfig

import java.net.URL

data class BuildConfig(
    private val rawVersionName: String,
    val appVersion: String,
    private val applicationId: String,
    val buildType: String,
    private val debug: Boolean,
    private val secretKey: String,
    var config: Config
) {
    val isDebug = buildType == "debug"
    val isRelease = buildType == "release"

    val displayVersion: String
    private var versionLabel: String
    val versionCode: Int

    init {
        // Splits "name-code" into a "name (code)" label and a numeric version code
        val regex = """^(.+)-(.+)$""".toRegex()
        val match = regex.find(rawVersionName)

        if (match != null) {
            // Matching is greedy, so "1.0-beta-7" yields name "1.0-beta" and code "7". A
            // non-numeric code such as in "2.0-rc" still gives the label "2.0 (rc)" but version
            // code 1.
            val (versionName, versionCode) = match.destructured
            versionLabel = "$versionName ($versionCode)"
            displayVersion = versionLabel
            this.versionCode = versionCode.toIntOrNull() ?: 1
        } else {
            displayVersion = rawVersionName
            versionCode = 1
            versionLabel = rawVersionName
        }
    }

    /**
     * Returns an empty string when the URL cannot be parsed, and since config is a var, it
     * reflects the latest value.
     */
    val host2 get () = runCatching { URL(config.hostUrl).host }.getOrElse { "" }

}
