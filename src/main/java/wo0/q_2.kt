package wo0

/**
 * Klock date format built from a pattern and a locale.
 */
typealias q_2 = com.soywiz.klock.PatternDateFormat
