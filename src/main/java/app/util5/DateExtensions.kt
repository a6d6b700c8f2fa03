package app.util5

import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Convert a [Date] to an [OffsetDateTime] with the Paris timezone
 *
 * @return when calling [toString], the [OffsetDateTime] display the original time in Paris timezone
 * with the correct zone offset (e.g., +01:00 and +02:00 for summer time in Paris).
 */
fun Date.toParisTime(): OffsetDateTime
  = OffsetDateTime.ofInstant( toInstant(), ZoneId.of("Europe/Paris"))
