/*
 * Turns an ISO-8601 offset date-time or plain date string into a French weekday and date, with
 * hours and minutes for the full pattern. Unparseable input and any formatting error both give an
 * empty string.
 */
package app.impl

import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDatePatternEnum
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale

class DateFormatter : KNDateFormatterProtocol {
    override fun format(date: String, pattern: KNDatePatternEnum): String {
        // Accepts either a date-time with offset or a plain date, otherwise nothing is displayed
        val parsedDate: TemporalAccessor = try {
            OffsetDateTime.parse(date)
        } catch (offsetError: Throwable) {
            try {
                LocalDate.parse(date)
            } catch (localError: Throwable) {
                return ""
            }
        }

        val datePattern = when (pattern) {
            KNDatePatternEnum.FULL_DATE_WITH_TIME -> "EEEE dd/MM/yy HH':'mm"
            KNDatePatternEnum.DATE_DAY_MONTH_YEAR -> "EEEE dd/MM/yy"
        }

        // withZone shifts an offset date-time to Paris local time before printing; a LocalDate
        // carries no instant and keeps its date.
        val formatter = DateTimeFormatter
            .ofPattern(datePattern, Locale.FRANCE)
            .withZone(ZoneId.of("Europe/Paris"))

        return try {
            // A LocalDate has no hour or minute, so with the time pattern this throws and the
            // result is an empty string.
            formatter.format(parsedDate)
        } catch (formatError: Throwable) {
            ""
        }
    }
}
