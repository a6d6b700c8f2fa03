package datetimeext

import com.soywiz.klock.DateTime
import java.time.Instant
import java.time.ZoneId

/**
 * The wall-clock date and time of the instant in the device's time zone, as a klock DateTime (the
 * type the date formatters take).
 */
fun Instant.toLocalDateTime(): DateTime {
    val offsetMillis = ZoneId.systemDefault().rules.getOffset(this).totalSeconds * 1000L
    return DateTime.fromUnix(toEpochMilli() + offsetMillis)
}
