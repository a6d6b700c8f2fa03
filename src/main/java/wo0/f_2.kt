package wo0

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange

/**
 * Klock range between two dates.
 */
typealias f_2 = DateTimeRange

/**
 * Klock range from two dates given as their milliseconds since the Unix epoch.
 */
fun DateTimeRange.Companion.a(fromUnixMillis: Double, toUnixMillis: Double): DateTimeRange =
    DateTimeRange(DateTime(fromUnixMillis), DateTime(toUnixMillis))

/**
 * Whether the date given as its milliseconds since the Unix epoch lies in this range.
 */
fun DateTimeRange.b(unixMillis: Double): Boolean = contains(DateTime(unixMillis))
