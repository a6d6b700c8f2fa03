/*
 * Checks md5's hex output, and that toHex writes each byte as two lower-case digits, with -1 as ff
 * and 10 as 0a.
 */
package app.ui.common

import org.junit.Assert.assertEquals
import org.junit.Test

class CryptoUtilsTest {

    @Test
    fun `md5 is the lower-case hex digest`() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtils.md5("abc"))
    }

    @Test
    fun `each byte takes two unsigned hex digits`() {
        assertEquals("0aff00", CryptoUtils.toHex(byteArrayOf(10, -1, 0)))
    }
}
