package wo0

/**
 * Klock locale (month and day names).
 */
typealias j_2 = com.soywiz.klock.KlockLocale
