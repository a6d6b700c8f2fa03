/*
 * Reads locales on Android N and later from the platform LocaleList. The locales getter converts
 * the default list into a LocaleItemList and caches it under a lock, keyed by the identity of the
 * last list it saw. resolveLanguageTag parses a tag and logs an error when the result is
 * undetermined.
 */
package locale

import android.os.LocaleList
import android.util.Log
import java.util.Locale

class PlatformLocaleResolver : LocaleResolver {

    private val lock = Any()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocales: LocaleItemList? = null

    override val locales: LocaleItemList
        get() {
            // This is read before the lock is taken, and the identity check below decides whether
            // the cache is stale.
            val localeList = LocaleList.getDefault()
            synchronized(lock) {
                // Rebuilt only when the platform hands out a different list instance
                if (cachedLocales == null || localeList !== lastLocaleList) {
                    cachedLocales =
                        LocaleItemList(
                            (0 until localeList.size()).mapTo(ArrayList(localeList.size())) {
                                LocaleItem(localeList[it])
                            }
                        )
                    lastLocaleList = localeList
                }
                return cachedLocales!!
            }
        }

    override fun resolveLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // A malformed tag such as en_US parses to the undetermined locale, whose tag is und. That
        // locale is still returned after the error is logged.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                LocaleLogTag.tag, "The language tag $languageTag is not well-formed. " +
                        "Locale is resolved to Undetermined. " +
                        "Note that underscore '_' is not a valid subtag delimiter and must be " +
                        "replaced with '-'."
            )
        }
        return locale
    }
}
