package wo0

import com.soywiz.klock.DateTime

/**
 * Klock DateTime's inline value: its milliseconds since the Unix epoch.
 */
fun DateTime.A(): Double = unixMillis

/**
 * Klock DateTime back from its milliseconds since the Unix epoch.
 */
fun DateTime.Companion.K(unixMillis: Double): DateTime = DateTime(unixMillis)
