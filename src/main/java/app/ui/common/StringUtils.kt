/*
 * Makes the first character title case in the default locale and leaves the rest, and empty
 * strings, unchanged.
 */
package app.ui.common

import java.util.Locale

object StringUtils {
  
  @JvmStatic
  fun String.capitalize(): String = if (isNotEmpty()) {
    buildString {
      val firstChar = this@capitalize[0]
      // For example, "bet" becomes "Bet", while "Bet" stays as it is.
      append(if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else "$firstChar")
      append(this@capitalize.substring(1))
    }
  } else {
    this
  }
}
