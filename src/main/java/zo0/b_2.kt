package zo0

/**
 * Klock French locale, which the app's own French locale extends.
 */
typealias b_2 = com.soywiz.klock.locale.FrenchKlockLocale
