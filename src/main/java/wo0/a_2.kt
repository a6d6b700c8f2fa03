package wo0

/**
 * Klock date format (parse and format).
 */
typealias a_2 = com.soywiz.klock.DateFormat
