package wo0

import fr.taltanix.appfdj.common.core.utils.KNFrenchKlockLocale

/**
 * French Klock locale with the short month names.
 */
typealias i_2 = KNFrenchKlockLocale

/**
 * The locale's companion, itself a KNFrenchKlockLocale, under the name the callers use.
 */
val KNFrenchKlockLocale.Companion.c: KNFrenchKlockLocale.Companion
    get() = this
