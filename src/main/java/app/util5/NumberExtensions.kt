/*
 * Number formatting helpers for euro amounts, built on DecimalFormat and AmountFormatter.
 */
package app.util5

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import lottery.format.AmountFormatter

/**
 * Interprets cents ([Long]) as euro float ([Float])
 */
fun Number.toFloatEuros(): Float = toDouble().div(100).toFloat()

fun Number.formatPrice(): String {
  // Only the decimal separator is fixed here; the grouping separator and other symbols follow the
  // default locale.
  val symbols = DecimalFormatSymbols()
  symbols.decimalSeparator = ','
  return DecimalFormat("#,##0.00", symbols).format(this)
}

/**
 * A null receiver yields an empty string rather than a formatted zero.
 */
fun Number?.formatDecimal(
  significantZero: Boolean = false,
  noTrailingZero: Boolean = false,
  separator: Char = ','
): String = this?.toDouble()?.let { AmountFormatter.formatAmount(it, significantZero, noTrailingZero, separator) } ?: ""

fun Number?.formatCurrency(
  significantZero: Boolean = false,
  noTrailingZero: Boolean = false
): String {
  val decimalResult: String = this.formatDecimal(significantZero, noTrailingZero)
  // An empty decimal result gets no euro suffix, so a null receiver stays empty.
  return if (decimalResult.isNotEmpty()) "${decimalResult} \u20ac" else ""
}
