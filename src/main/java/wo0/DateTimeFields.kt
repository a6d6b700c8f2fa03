package wo0

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.TimeSpan

/**
 * Klock DateTime's day of the week.
 */
fun DateTime.s(): DayOfWeek = dayOfWeek

/**
 * Klock DateTime's day of the week as an index, Sunday being 0.
 */
fun DateTime.u(): Int = dayOfWeekInt

/**
 * Klock DateTime's hour of the day.
 */
fun DateTime.w(): Int = hours

/**
 * Klock DateTime's minute of the hour.
 */
fun DateTime.y(): Int = minutes

/**
 * Klock DateTime moved back by a span of time.
 */
fun DateTime.B(span: TimeSpan): DateTime = this - span

/**
 * Klock DateTime moved on by a calendar span.
 */
fun DateTime.C(span: DateTimeSpan): DateTime = this + span

/**
 * Klock DateTime moved on by a span of time.
 */
fun DateTime.D(span: TimeSpan): DateTime = this + span
