package wo0

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.format
import com.soywiz.klock.parseUtc

/**
 * Klock DateFormat parsing a text into a UTC DateTime.
 */
fun DateFormat.c(str: String): DateTime = parseUtc(str)

/**
 * Klock DateFormat formatting a DateTime.
 */
fun DateFormat.a(date: DateTime): String = format(date)

/**
 * Klock DateTimeSpan's time part as a TimeSpan.
 */
fun DateTimeSpan.y(): TimeSpan = timeSpan

/**
 * Klock DateTime's companion, under the name the callers use.
 */
val DateTime.Companion.c: DateTime.Companion
    get() = this

/**
 * Klock DateTime at a Unix time in milliseconds.
 */
fun DateTime.Companion.a(unixMillis: Long): DateTime = fromUnix(unixMillis)
