package app.util5

/**
 * Convert a boolean to a string flag
 *
 * @returns "1" if the boolean is true, "0" otherwise
 */
fun Boolean.toFlag(): String = if (this) "1" else "0"

/**
 * Null counts as false.
 */
fun Boolean?.orFalse(): Boolean {
  return this ?: false
}
