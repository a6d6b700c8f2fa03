/*
 * Checks how BuildConfig derives the displayed version and numeric version code from the version
 * name, and the bare host from the host URL.
 */
package buildconfig

import org.junit.Assert.assertEquals
import org.junit.Test

class BuildConfigTest {

    /**
     * Only the version name and host URL vary; the other constructor arguments are fixed.
     */
    private fun buildConfig(versionName: String, hostUrl: String = "https://www.games.example/") =
        BuildConfig(versionName, "25.9.1", "fr.taltanix.apps.fdj", "release", false, "", Config(hostUrl, "1", "1"))

    @Test
    fun `splits name and code`() {
        // The text after the dash, "4521", is shown in parentheses and also parsed as the version
        // code.
        val config = buildConfig("25.9.1-4521")

        assertEquals("25.9.1 (4521)", config.displayVersion)
        assertEquals(4521, config.versionCode)
        // host2 is the URL's host, without the scheme or the trailing slash.
        assertEquals("www.games.example", config.host2)
    }

    @Test
    fun `a code that is no number gives version code 1`() {
        // "rc" is still displayed, but because it is not a number the version code falls back to
        // 1.
        val config = buildConfig("1.0-rc")

        assertEquals("1.0 (rc)", config.displayVersion)
        assertEquals(1, config.versionCode)
    }

    @Test
    fun `a name without dash is shown as is and an unparsable host is empty`() {
        // With no dash there is no code part, so the code is 1 again; a host URL that cannot be
        // parsed gives an empty host.
        val config = buildConfig("25.9.1", hostUrl = "not a url")

        assertEquals("25.9.1", config.displayVersion)
        assertEquals(1, config.versionCode)
        assertEquals("", config.host2)
    }
}
