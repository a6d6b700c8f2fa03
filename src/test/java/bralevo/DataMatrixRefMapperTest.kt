/*
 * Checks how typed and scanned DataMatrix references become fixed-width padded references, or null
 * when they are too short.
 */
package bralevo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataMatrixRefMapperTest {

    @Test
    fun `a typed reference loses two characters at each end and is padded`() {
        // "AB1234CD" keeps "1234", which gets five zeros before it and four after.
        assertEquals("0000012340000", DataMatrixRefMapper.transformManualRef("AB1234CD"))
        assertNull(DataMatrixRefMapper.transformManualRef("ABC"))
    }

    @Test
    fun `a scanned reference keeps its fourth to sixth fields`() {
        // Splitting on ';' keeps fields CC, DD and EE joined together, padded like the typed form;
        // with only three fields the result is null.
        assertEquals("00000CCDDEE0000", DataMatrixRefMapper.transformScannedRef("AA;BB;XX;CC;DD;EE;FF"))
        assertNull(DataMatrixRefMapper.transformScannedRef("AA;BB;CC"))
    }
}
