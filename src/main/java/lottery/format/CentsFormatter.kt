/*
 * Formats cents as euros with a space grouping separator and a comma decimal separator, either
 * fixed to two decimals or with decimals dropped for whole amounts.
 */
package lottery.format

import android.annotation.SuppressLint
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToLong

@SuppressLint("DefaultLocale")
object CentsFormatter {

    @JvmStatic
    fun formatCentsWithDecimals(
        cents: Long,
    ): String {
        val formatString = when {
            // 1250 cents gives 12.5 against 13, so two decimals are forced ("12,50"), while 1200
            // matches 12 and prints "12".
            BigDecimal(cents.toDouble() / 100.0) == BigDecimal((cents.toDouble() / 100).roundToLong()) -> "#,##0.##"
            else -> "#,##0.00"
        }
        return DecimalFormat(
            formatString,
            createFormatSymbols()
        ).format(cents.toDouble() / 100)
    }

    @JvmStatic
    fun formatCentsFixed(cents: Long): String {
        return DecimalFormat(
            "#,##0.00",
            createFormatSymbols()
        ).format(cents.toDouble() / 100)
    }

    /**
     * Built again on every call.
     */
    private fun createFormatSymbols() = DecimalFormatSymbols().apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }
}
