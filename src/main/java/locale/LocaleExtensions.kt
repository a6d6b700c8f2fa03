/*
 * Aliases java.util.Locale for internal use and adds a helper that returns a locale's language
 * tag.
 */
package locale

import java.util.Locale

internal typealias UnderlyingLocale = Locale

internal fun UnderlyingLocale.toLanguageTagString(): String {
    return toLanguageTag()
}
