package wo0

/**
 * Klock date and time.
 */
typealias h_2 = com.soywiz.klock.DateTime
