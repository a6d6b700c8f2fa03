package wo0

/**
 * Klock date and time in UTC.
 */
typealias c_2 = com.soywiz.klock.DateTime
