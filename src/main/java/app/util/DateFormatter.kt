/*
 * Formats a date by passing the enum's pattern string and the date to another formatter.
 */
package app.util

import java.time.OffsetDateTime

class DateFormatter {

    fun format(date: OffsetDateTime, format: DateFormatPattern): String =
        app.util2.DateFormatter.format3(format.pattern, date)

}
