/*
 * normalizeVersion keeps major and minor, so "2.14.3-beta" gives "2.14"; without both, as with
 * "beta" or "7", it gives "1.0".
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionNameFormatterTest {

    @Test
    fun `keeps major and minor, else falls back to 1_0`() {
        val formatter = VersionNameFormatter()

        assertEquals("2.14", formatter.normalizeVersion("2.14.3-beta"))
        assertEquals("1.0", formatter.normalizeVersion("beta"))
        assertEquals("1.0", formatter.normalizeVersion("7"))
    }
}
