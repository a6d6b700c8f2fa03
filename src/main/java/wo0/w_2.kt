package wo0

/**
 * Klock year.
 */
typealias w_2 = com.soywiz.klock.Year
