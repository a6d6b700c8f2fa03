/*
 * Parses ISO timestamps as UTC and formats dates as French text in two ways. Klock DateTime values
 * go through formatWithPattern, which picks KNFrenchKlockLocale or KlockLocale.french from
 * shortMonth. java.time OffsetDateTime values go through formatInParis, which converts them to
 * Paris local time first. formatTimestamp shifts a Unix timestamp by a parsed hour offset before
 * formatting.
 */
package lottery.format

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTime
import fr.taltanix.appfdj.common.core.utils.KNFrenchKlockLocale
import com.soywiz.klock.KlockLocale
import com.soywiz.klock.locale.french
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.format
import com.soywiz.klock.parseUtc

object DateFormatter {

    /**
     * The pattern needs milliseconds and a zone offset, and the result is read as UTC.
     */
    fun parseIsoDate(str: String): DateTime = parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", str)

    private fun parseDate(sdf: String, date: String): DateTime {
        return PatternDateFormat(sdf).parseUtc(date)
    }

    fun formatNumericDate(date: DateTime): String = formatWithPattern("dd/MM/yy", date)

    fun formatNumericDateOffset(date: OffsetDateTime): String =
        formatInParis(date, "dd/MM/yy")

    fun formatShortWeekdayDate(date: DateTime, shortMonth: Boolean): String =
        formatWithPattern("EEE d MMMM", date, shortMonth)

    fun formatTime(date: DateTime): String = formatWithPattern("HH'h'mm", date)

    /**
     * Unlike formatShortWeekdayDate, which leaves the choice to the caller, this always passes
     * shortMonth = true.
     */
    fun formatWeekdayDate(date: DateTime): String = formatWithPattern("EEEE d MMMM", date, shortMonth = true)

    fun formatWeekdayShortDate(date: OffsetDateTime): String =
        formatInParis(date, "EEEE d MMM")

    fun formatFullDate(date: OffsetDateTime): String =
        formatInParis(date, "EEEE dd MMMM yyyy")

    fun formatLongDate(date: DateTime): String =
        formatWithPattern("d MMMM YYYY", date, shortMonth = true)

    fun formatDayMonthShort(date: OffsetDateTime): String =
        formatInParis(date, "dd/MM")

    fun formatDayAndMonth(date: DateTime): String {
        return formatWithPattern("dd MMMM", date)
    }

    fun formatWithPattern(patternFormat: String, date: DateTime, shortMonth: Boolean = false): String {
        val dateFormat = PatternDateFormat(
            patternFormat,
            if (shortMonth) KNFrenchKlockLocale
            else KlockLocale.french
        )
        return dateFormat.format(date)
    }

    /**
     * The instant is converted to Europe/Paris before formatting, so a time late in the UTC
     * evening can show the next calendar day.
     */
    private fun formatInParis(date: OffsetDateTime, pattern: String): String {
        return DateTimeFormatter.ofPattern(pattern, Locale.FRANCE)
            .withZone(ZoneId.of("Europe/Paris"))
            .format(date)
    }

    // Shifts the timestamp by the hours of the given offset and shows that offset in place of "UTC"
    fun formatTimestamp(timestamp: Long, timeZoneOffset: String): String {
        val regex = """([+-])([0-9]{2})(:?[0-9]{2})\b""".toRegex()
        // "+02:00" gives 2 and "-0530" gives -5, because only the hour group is used and the
        // minutes are ignored. A string with no match gives 0.
        val offsetHours: Int = regex.find(timeZoneOffset)?.groupValues
            ?.let { (if (it[1] == "-") -1 else 1) * it[2].toInt() } ?: 0
        val utcOffset = DateTimeSpan(hours = offsetHours).timeSpan
        val instant = DateTime.fromUnix(timestamp)
        val offsetDate: DateTime = instant.plus(utcOffset)

        val question: PatternDateFormat = PatternDateFormat("yyyy-MM-dd'T'HH:mm:ss.zzz")

        return question.format(offsetDate).replace("UTC", timeZoneOffset)
    }
}
