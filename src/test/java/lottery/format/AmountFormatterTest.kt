/*
 * Checks that AmountFormatter.formatAmount takes cents and shows euros with the given decimal
 * separator and spaces between thousands: 150_000_000 cents gives "1 500 000".
 */
package lottery.format

import org.junit.Assert.assertEquals
import org.junit.Test

class AmountFormatterTest {

    @Test
    fun `cents are shown in euros, whole amounts without decimals`() {
        assertEquals("12,50", AmountFormatter.formatAmount(1250.0, significantZero = false, noTrailingZero = false, separator = ','))
        assertEquals("12", AmountFormatter.formatAmount(1200.0, significantZero = false, noTrailingZero = false, separator = ','))
        assertEquals("1 500 000", AmountFormatter.formatAmount(150_000_000.0, significantZero = false, noTrailingZero = false, separator = ','))
    }

    @Test
    fun `significant zero keeps the decimals and no trailing zero drops them`() {
        // significantZero keeps two decimals on a whole amount (1200 gives "12.00");
        // noTrailingZero then trims 12,50 to 12,5.
        assertEquals("12.00", AmountFormatter.formatAmount(1200.0, significantZero = true, noTrailingZero = false, separator = '.'))
        assertEquals("12,5", AmountFormatter.formatAmount(1250.0, significantZero = true, noTrailingZero = true, separator = ','))
    }
}
