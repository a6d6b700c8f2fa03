/*
 * Long helpers for amounts: display formatting, halving, null handling and division by 100.
 */
package app.util5

import lottery.format.CentsFormatter

/**
 * Formats an amount; values from 100000000 upwards are shown divided by 100000000
 */
fun Long.formatAmount() = when (this) {
  in 0L..99999999L -> CentsFormatter.formatCentsWithDecimals(this)
  100000000L -> "1"
  else -> (this / 100000000L).toString()
}

fun Long.halveIfOption(hasOption: Boolean): Long {
  if (hasOption) {
    // Integer division truncates, so 5 becomes 2.
    return this / 2
  }
  return this
}

fun Long?.isNullOrZero(): Boolean {
  return this == null || this == 0L
}

fun Long?.orZero(): Long {
  return this ?: 0
}

fun Long.toEuros(): Double {
  // Floating-point division, so 250 gives 2.5.
  return this.toDouble() / 100
}
