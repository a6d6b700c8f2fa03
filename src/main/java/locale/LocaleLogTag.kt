/*
 * Holds the tag that Android logging uses for locale messages.
 */
package locale

object LocaleLogTag {
    const val tag = "Locale"
}
