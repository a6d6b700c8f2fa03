package fr.taltanix.appfdj.common.core.utils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.KlockLocale
import com.soywiz.klock.locale.french
import com.soywiz.klock.offset
import com.soywiz.klock.parse
import com.soywiz.klock.seconds
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTime
import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.locale.FrenchKlockLocale

class KNDateHelper(
    private val timeZoneOffsetSeconds: Int,
    private val logger: KNLoggerProtocol
) : KNDateHelperProtocol {

    /**
     * Truncates toward zero to whole hours, so a difference of 5400 (after the division by 1000)
     * gives 1, and -5400 gives -1.
     */
    fun getHoursDiff(firstDate: DateTime, secondDate: DateTime): Int {
        // Both values are divided by 1000 separately before subtracting, so any remainder below
        // 1000 is dropped from each side first.
        val diff = (firstDate.unixMillisLong / 1000) - (secondDate.unixMillisLong / 1000)
        return (diff / 60 / 60).toInt()
    }

    override fun sameDay(firstDate: DateTime, secondDate: DateTime): Boolean {
        val diff = getHoursDiff(firstDate, secondDate)
        return (kotlin.math.abs(diff) < 24)
    }

    // Essaie chaque format serveur connu dans l'ordre, puis le format par défaut
    override fun toDateTime(date: String?): DateTime? {
        var dateTime: DateTime? = null
        date?.let {
            val formatSdf = KNFrenchKlockLocale
            // The first format that parses wins, so the order of this chain matters. Moving a
            // looser format earlier can change results for strings that an earlier format also
            // accepts.
            dateTime = tryFormat(it, formatSdf.formatServerDateTimeLong7)
                ?: tryFormat(it, formatSdf.formatServerDateTimeLong8)
                    ?: tryFormat(it, formatSdf.formatServerDateTimeLong9)
                        ?: tryFormat(it, formatSdf.formatServerDateTimeLong1)
                            ?: tryFormat(it, formatSdf.formatServerDate)
                                ?: tryFormat(it, formatSdf.formatServerDateTimeLong2)
                                    ?: tryFormat(it, formatSdf.formatServerDateTimeLong3)
                                        ?: tryFormat(it, formatSdf.formatServerDateTimeLong4)
                                            ?: tryFormat(it, formatSdf.formatServerDateTimeLong5)
                                                ?: tryFormat(it, formatSdf.formatServerDateTimeLong6)
                                                    ?: tryFormat(it, formatSdf.formatServerDateTimeMedium)
                                                        ?: tryFormat(it, formatSdf.formatServerDateTimeMedium2)
                                                            ?: tryFormat(it, formatSdf.formatServerTime)
                                                                ?: tryFormatDefault(it) ?: run {
                // Failing every format is logged and gives null rather than throwing. A null input
                // gives null without logging.
                val e = KNDateFormatException("Aucun format de date ne correspond $it")
                logger.logError(
                    "KNDateHelper",
                    "Aucun format de date ne correspond $it",
                    e
                )
                null
            }
        }
        return dateTime
    }

    /**
     * Convertit la date reçue en entrée puis la formate selon le format de sortie demandé (voir formatDate)
     */
    override fun getDate(date: String?, formatOut: String, shortMonth: Boolean): String {
        val dateTime: DateTime? = toDateTime(date)
        return formatDate(dateTime, formatOut, shortMonth)
    }

    /**
     * Permet de formater la date donnée au format demandé, en minuscules (chaîne vide si la date est nulle).
     * Si le paramètre shortMonth est renseigné à true, on utilise la locale KNFrenchKlockLocale pour avoir les mois raccourcis
     */
    override fun formatDate(date: DateTime?, formatOut: String, shortMonth: Boolean): String {
        // With shortMonth false, the locale is Klock's French locale instead of
        // KNFrenchKlockLocale.
        val formatSdf: FrenchKlockLocale = if (shortMonth) {
            KNFrenchKlockLocale
        } else {
            KlockLocale.french
        }
        // Output is always lowercased, and a null date gives an empty string.
        return date?.format(PatternDateFormat(formatOut, formatSdf))?.lowercase() ?: ""
    }

    // Le format et la locale reçus ne sont pas utilisés : le format de sortie est fixe
    override fun formatGMT(date: DateTime, format: String, locale: KlockLocale): String {
        // The offset comes from the timeZoneOffsetSeconds given to the constructor, not from the
        // date itself.
        val myOffset = timeZoneOffsetSeconds.seconds
        return (date + myOffset).format(
            PatternDateFormat("EEE, dd MMM yyyy HH:mm:ss z", KlockLocale.default)
        ).replace("UTC", "GMT")
    }

    override fun format(date: DateTime, format: String): String {
        return this.format(date, format, KlockLocale.french)
    }

    /**
     * Gives 0 for a null date, so 0 cannot be told apart from a missing date.
     */
    override fun getDateUnadjustedToSeconds(date: DateTime?): Long {
        return if (date != null) {
            date.unixMillisLong / 1000
        } else {
            0L
        }
    }

    /**
     * Returns null if either string is null, or if the date matches no known format.
     */
    override fun toDateTimeUTCWithTimezone(date: String?, timeZoneDate: String?): DateTime? {
        return if (timeZoneDate != null && date != null) {
            // Heures du décalage horaire (deuxième groupe)
            val hours = """([+-])([0-9]{2})(:?[0-9]{2})\b""".toRegex().find(timeZoneDate)
                ?.groupValues?.getOrNull(2)?.toInt() ?: 0
            // Only the hours group is used. For example, "+02:00" gives a 2-hour span, and text
            // without a match gives 0.
            val timeSpan = DateTimeSpan(0, 0, 0, 0, hours, 0, 0, 0.0).timeSpan
            toDateTime(date)?.plus(timeSpan)
        } else {
            null
        }
    }

    override fun toDateTimeWithTimezone(date: String?, timeZoneDate: String?): DateTime? {
        return if (timeZoneDate != null && date != null) {
            // Heures du décalage horaire (deuxième groupe)
            val hours = """([+-])([0-9]{2})(:?[0-9]{2})\b""".toRegex().find(timeZoneDate)
                ?.groupValues?.getOrNull(2)?.toInt() ?: 0
            // Same hour extraction as toDateTimeUTCWithTimezone, but here the hours become an
            // offset, and the local time at that offset is returned.
            val offset = DateTimeSpan(0, 0, 0, 0, hours, 0, 0, 0.0).timeSpan.offset
            toDateTime(date)?.toOffset(offset)?.local
        } else {
            null
        }
    }

    override fun isDateBefore(firstDate: DateTime, secondDate: DateTime): Boolean {
        return firstDate < secondDate
    }

    override fun sameDayOfYear(firstDate: DateTime, secondDate: DateTime): Boolean {
        return firstDate.dayOfYear == secondDate.dayOfYear &&
            firstDate.year == secondDate.year
    }

    override fun tryFormat(date: String, dateFormat: DateFormat): DateTime? {
        // Any Throwable becomes null, so callers can chain several formats with ?:.
        return try {
            dateFormat.parse(date).local
        } catch (e: Throwable) {
            null
        }
    }

    private fun tryFormatDefault(date: String): DateTime? {
        return try {
            DateFormat.DEFAULT_FORMAT.parse(date).local
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The public two-argument format delegates here.
     */
    fun format(date: DateTime, format: String, locale: KlockLocale): String {
        return date.format(PatternDateFormat(format, locale))
    }

    companion object
}
