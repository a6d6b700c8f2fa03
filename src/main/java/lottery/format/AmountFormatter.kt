/*
 * Converts an amount in cents to euros and formats it with a space grouping separator and a chosen
 * decimal separator, keeping two decimals or dropping them.
 */
package lottery.format

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object AmountFormatter {

    fun formatAmount(
        value: Double,
        significantZero: Boolean,
        noTrailingZero: Boolean,
        separator: Char
    ): String {

        val symbols = DecimalFormatSymbols()
        val valueInEuros: Double = value / 100
        symbols.groupingSeparator = ' '
        symbols.decimalSeparator = separator
        // For 150 (1.5 euros) the BigDecimals differ, so "#,##0.00" gives "1,50" with ','; for 200
        // they match and "#,##0.##" gives "2", unless significantZero is set.
        val formatString = when {
            noTrailingZero.not()
                    && (significantZero || BigDecimal(valueInEuros) != BigDecimal(Math.round(valueInEuros))) -> "#,##0.00"
            else -> "#,##0.##"
        }
        return DecimalFormat(formatString, symbols).format(valueInEuros)
    }
}
