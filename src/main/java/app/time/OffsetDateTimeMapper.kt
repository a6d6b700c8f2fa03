package app.time

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Writes and reads dates with their offset in ISO-8601 form (e.g. "2024-03-01T20:15:00+01:00").
 * A null value maps to null, and text that does not parse reads as null.
 */
class OffsetDateTimeMapper {

    fun format(time: OffsetDateTime?): String? = time?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun parse(text: String?): OffsetDateTime? {
        if (text.isNullOrEmpty()) return null
        return try {
            OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
