package wo0

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.weeks

/**
 * Klock span of time.
 */
typealias s_2 = TimeSpan

/**
 * Klock TimeSpan's companion, under the name the callers reach it by.
 */
val TimeSpan.Companion.b: TimeSpan.Companion
    get() = this

/**
 * Klock span of the given number of days.
 */
fun TimeSpan.Companion.a(days: Int): TimeSpan = days.days

/**
 * Klock span of the given number of weeks.
 */
fun TimeSpan.Companion.f(weeks: Int): TimeSpan = weeks.weeks
