package app.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToLong

class AmountFormatter {
    /**
     * @param amount Amount in cents
     */
    fun format2(amount: Number, significantZero: Boolean = true): String {
        val amountD = amount.toDouble() / 100
        // Whole amounts drop decimals only when significantZero is false: 1500 gives "15 €", 1550
        // gives "15,50 €".
        val pattern = if (significantZero || BigDecimal(amountD) != BigDecimal(amountD.roundToLong())) "#,##0.00" else "#,##0.##"
        val formatSymbol = DecimalFormatSymbols()
        formatSymbol.groupingSeparator = ' '
        formatSymbol.decimalSeparator = ','
        return DecimalFormat(pattern, formatSymbol).format(amountD) + " €"
    }

    /**
     * @param amount Amount in cents
     * @param hideDecimals whole amounts are shown without decimals
     */
    fun format(amount: Number, hideDecimals: Boolean = false): String = format2(amount, significantZero = !hideDecimals)

    companion object
}
