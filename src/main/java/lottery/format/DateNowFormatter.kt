package lottery.format

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Writes the server's current date as ISO-8601 text with its offset (e.g.
 * "2024-03-01T20:15:00+01:00").
 */
object DateNowFormatter {

    /**
     * [timestamp] is in epoch milliseconds; [offset] is a zone offset such as "+01:00" or "Z".
     */
    fun formatTimestamp(timestamp: Long, offset: String): String =
        Instant.ofEpochMilli(timestamp)
            .atOffset(ZoneOffset.of(offset))
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
