package app.util

/**
 * Lenient number parsing for the texts that come with the remote content: a blank or unparsable
 * text gives null rather than an exception.
 */
object StringUtils {

    /**
     * The whole number in [text], surrounding spaces ignored, or null.
     */
    @JvmStatic
    fun parseInteger(text: String?): Int? = text?.trim()?.toIntOrNull()

    /**
     * The decimal number in [text], surrounding spaces ignored and a comma taken as the decimal
     * separator, or null.
     */
    @JvmStatic
    fun parseNumber(text: String?): Number? = text?.trim()?.replace(',', '.')?.toDoubleOrNull()
}
