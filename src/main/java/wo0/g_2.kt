package wo0

/**
 * Klock span of years, months, weeks, days and time.
 */
typealias g_2 = com.soywiz.klock.DateTimeSpan
