package app.util5

import java.text.Normalizer
import java.util.Locale

/**
 * Returns a copy of this instance with the first letter as upper case.
 */
fun String.capitalize(): String {
  return if (isNotEmpty()) {
    buildString {
      val first = this@capitalize[0]
      // Only a lowercase first letter changes, title-cased in the default locale; an empty string
      // is returned as is.
      append(if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString())
      append(this@capitalize.substring(1))
    }
  } else this
}

/**
 * Add a trailing slash to the end of a URI if it does not already end with one
 */
fun String.ensureTrailingSlash() = if (!endsWith("/")) "$this/" else this

/**
 * Add a trailing space to the end of a URI if it does not already end with one
 */
fun String.ensureTrailingSpace() = if (!endsWith(" ")) "$this " else this


fun String.formatPhoneNumber() =
  replace("+33", "0").toList().chunked(2).joinToString(" ") {
    it.joinToString("")
  }

/**
 * Group digits in a string.
 * For example, "01234567890" becomes "012 345 678 90" if [digit] is equal to 3.
 */
fun String.groupDigits(digit: Int) =
  this.trim()
    .chunked(digit)
    .joinToString(" ")
    .trim()

/**
 * Turns an empty string into null so callers can fall back with ?:.
 */
fun String?.nullIfEmpty(): String? = this?.ifEmpty { null }

fun String.parseCents(): Long? {
  if (this.isEmpty()) return null
  return try {
    // Rounds to the nearest cent, e.g. "3.99" gives 399. A comma separator fails to parse and
    // gives null.
    Math.round(toDouble() * 100)
  } catch (e: Exception) {
    null
  }
}

fun String.trackingFormat(): String {
  // For example, "Prix = 5 €" becomes "Prix__5_e".
  return this.replace("€", "e")
    .replace(" ", "_")
    .replace("=", "")
    .removeAccents()
}

fun String.removeAccents(): String {
  // NFD splits accented letters into a base letter plus combining marks, so dropping the marks
  // turns "é" into "e".
  val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
  val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
  return regex.replace(normalizedString, "")
}

fun String.stripHtml(): String = replace("<[^>]*>".toRegex(), "")

fun String.truncate(): String {
  return if (length > 8) {
    // Over eight characters keeps the first seven, then an ellipsis and a euro sign: "123456789"
    // becomes "1234567…€".
    substring(0, 7) + "…" + "€"
  } else {
    this
  }
}

fun String.normalizeDecimalSeparator(): String = replace(",", ".")

fun String.withNonBreakingSpaces(): String = replace(" ", "\u00a0")

fun CharSequence.escapeUnicode(): String {
  if (isEmpty()) {
    return ""
  }

  val length = length // number of UTF-16 code units
  val out = StringBuilder()
  var index = 0
  while (index < length) {
    val char = this[index++] // extract current char

    // A high surrogate followed by a low one forms one code point; a lone surrogate is escaped by
    // itself.
    if (Character.isHighSurrogate(char) && index < length) {
      val nextChar = this[index]
      if (Character.isLowSurrogate(nextChar)) { // part of an UTF-16 surrogate pair
        val codepoint = Character.toCodePoint(char, nextChar)
        out.appendUnicodeEscape(codepoint)
        index++ // use 2 chars
        continue
      }
    }

    // use 1 char
    out.appendUnicodeEscape(char.code)
  }

  return out.toString()
}

/**
 * Escape Unicode values starting from a Character. The Character is converted into its
 * hexadecimal representation, one Unicode escape per UTF16 unit
 */
private fun StringBuilder.appendUnicodeEscape(codepoint: Int) {
  // Code points above U+FFFF (emojis) are written as their UTF-16 surrogate pair, as JavaScript reads them
  ensureCapacity(length + 6)
  Character.toChars(codepoint).forEach { append("\\u").append(it.code.toString(16).padStart(4, '0')) }
}
