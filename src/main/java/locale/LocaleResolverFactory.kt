/*
 * Picks the resolver by API level: the LocaleList-based one from Android N (API 24) on, and the
 * compat one below it.
 */
package locale

import android.os.Build

internal object LocaleResolverFactory {
    fun createResolver(): LocaleResolver =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PlatformLocaleResolver()
        } else {
            CompatLocaleResolver()
        }
}
