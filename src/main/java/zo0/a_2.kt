package zo0

import com.soywiz.klock.KlockLocale
import com.soywiz.klock.locale.FrenchKlockLocale
import com.soywiz.klock.locale.french

/**
 * Klock's French locale, read from the KlockLocale companion.
 */
object a_2 {
    fun a(companion: KlockLocale.Companion): FrenchKlockLocale = companion.french
}
