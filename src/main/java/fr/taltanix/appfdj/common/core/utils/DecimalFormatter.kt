package fr.taltanix.appfdj.common.core.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Transformation un [Double] en [String], formatté.
 *
 * La transformation prend en compte:
 *    - Le nombre de chiffres après la virgule: 0 si le float considéré est un entier, 2 sinon.
 *    - Le caractère de séparation dea milliers
 *    - Le séparateur décimal
 *
 */
class DecimalFormatter(
    private val significantZero: Boolean = false,
    private val amount: Double,
    private val noTrailingZero: Boolean = false,
    private val separator: String = ","
){
    fun formatDecimal (): String {
        val symbols = DecimalFormatSymbols()
        // The value is in hundredths: 123456.0 becomes 1234.56, shown as "1 234,56".
        val amount = this.amount / 100
        symbols.groupingSeparator = ' '
        // single() throws unless the separator is exactly one character.
        symbols.decimalSeparator = separator.single()
        // Two decimals are shown when the amount has cents or significantZero is set, for example
        // 150000.0 gives "1 500,00" with it and "1 500" without it. noTrailingZero overrides both,
        // so 123450.0 gives "1 234,5".
        val pattern = if (!noTrailingZero && (significantZero || BigDecimal(amount) != BigDecimal(Math.round(amount))))
            "#,##0.00" else "#,##0.##"
        return DecimalFormat(pattern, symbols).format(amount)
    }

    fun toStringAmount() = formatDecimal() + " €"
}
