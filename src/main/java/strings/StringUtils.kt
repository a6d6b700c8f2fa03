package strings

/**
 * kotlin.text's string helpers under the static names the mappers call, with the default-argument
 * mask of the compiled form: a set bit means "use the default" for that argument.
 */
object StringUtils {

    @JvmStatic
    fun split(
        text: CharSequence, delimiters: CharArray, ignoreCase: Boolean, limit: Int, mask: Int, marker: Any?,
    ): List<String> = text.split(
        *delimiters,
        ignoreCase = if (mask and 2 != 0) false else ignoreCase,
        limit = if (mask and 4 != 0) 0 else limit,
    )

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.endsWith(suffix, ignoreCase = if (mask and 2 != 0) false else ignoreCase)

    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean, mask: Int, marker: Any?): String =
        text.replace(oldValue, newValue, ignoreCase = if (mask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
