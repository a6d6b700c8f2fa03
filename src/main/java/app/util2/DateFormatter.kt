/*
 * Formats an OffsetDateTime with a caller-given pattern in French locale after converting it to
 * Paris time, so 12:00Z prints as 13:00 or 14:00.
 */
package app.util2

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {
    fun format3(pattern: String, date: OffsetDateTime): String {
        return DateTimeFormatter
            .ofPattern(pattern, Locale.FRANCE)
            .withZone(ZoneId.of("Europe/Paris"))
            .format(date)
    }
}
