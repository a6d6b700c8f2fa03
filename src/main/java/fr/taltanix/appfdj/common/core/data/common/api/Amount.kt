/*
 * Extension functions turn nullable numbers into text through DecimalFormatter. They differ mainly
 * in how null and non-positive inputs come out: as empty text, a formatted zero, a caller default
 * or a fixed label.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.utils.DecimalFormatter

/**
 * The value goes through toLong and is then divided by 100_000_000 with truncation toward zero, so
 * 250_000_000 gives 2 and 99_999_999 gives 0; null gives null.
 */
fun Number?.extractMillions(): Int? =
    this?.let { (it.toLong() / 100_000_000).toInt() }

fun Number?.toStringAmount(significantZero: Boolean = false): String =
    this?.let {
        DecimalFormatter(
            significantZero = significantZero,
            amount = it.toDouble()
        ).toStringAmount()
    } ?: ""

/**
 * Null, zero and negative inputs all end up formatting 0.0, so the result is never empty.
 */
fun Number?.toStringOrZero(significantZero: Boolean = false): String {
    return this?.toDouble()?.takeIf { it > 0.0 }?.let {
        DecimalFormatter(significantZero = significantZero, amount = it).toStringAmount()
    } ?: DecimalFormatter(significantZero = significantZero, amount = 0.0).toStringAmount()
}

/**
 * Negative values are handled like null and return defaultValue.
 */
fun Number?.toStringOrEmpty(significantZero: Boolean = false, defaultValue: String = ""): String {
    return this?.toDouble()?.takeIf { it > 0.0 }?.let {
        DecimalFormatter(
            significantZero = significantZero,
            amount = it
        ).toStringAmount()
    } ?: defaultValue
}

/**
 * Unlike the helpers above, zero and negative numbers are formatted as they are; only null gives
 * an empty string.
 */
fun Number?.formatDecimal(
    significantZero: Boolean = false,
    noTrailingZero: Boolean = false,
    separator: String = ","
): String {
    return this?.let {
        DecimalFormatter(
            significantZero = significantZero,
            amount = it.toDouble(),
            noTrailingZero = noTrailingZero,
            separator = separator
        ).formatDecimal()
    } ?: ""
}

fun Number?.toStringOrNoProfit(
    significantZero: Boolean = false,
): String {
    return this?.toDouble()?.takeIf { it > 0.0 }?.let {
        DecimalFormatter(
            significantZero = significantZero,
            amount = it,
        ).toStringAmount()
    } ?: "Aucun gain"
}
