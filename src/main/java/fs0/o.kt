package fs0

import java.util.Locale

/**
 * Kotlin's string helpers under the name the shared code imports: r is capitalize, so a formatted
 * date such as "lundi 12 mars" reads "Lundi 12 mars"; n is toIntOrNull.
 */
object o {
    fun r(value: String): String =
        value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** n is toIntOrNull: the number a string holds, null for any other text. */
    fun n(value: String): Int? = value.toIntOrNull()
}
