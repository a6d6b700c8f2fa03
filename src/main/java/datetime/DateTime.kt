package datetime

/**
 * Klock date and time.
 */
typealias DateTime = com.soywiz.klock.DateTime
