/*
 * Supplies the current locale list and parses language tags into Locales.
 */
package locale

import java.util.Locale

interface LocaleResolver {
    val locales: LocaleItemList
    fun resolveLanguageTag(languageTag: String): Locale
}
