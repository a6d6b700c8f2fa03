package fr.taltanix.appfdj.common.core.utils

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.KlockLocale

interface KNDateHelperProtocol {
    /**
     * shortMonth defaults to false here, so callers going through the interface get the
     * non-short-month locale unless they ask otherwise.
     */
    fun formatDate(
        date: DateTime?,
        formatOut: String,
        shortMonth: Boolean = false
    ): String

    fun sameDay(firstDate: DateTime, secondDate: DateTime): Boolean

    fun toDateTime(date: String?): DateTime?

    /**
     * Permet de formater la date au format demandé. Si le paramètre shortMonth est renseigné à true, on utilise la locale KNFrenchKlockLocale pour avoir les mois raccourcis
     */
    fun getDate(date: String?, formatOut: String, shortMonth: Boolean = false): String

    fun formatGMT(date: DateTime, format: String, locale: KlockLocale): String

    fun format(date: DateTime, format: String): String

    fun getDateUnadjustedToSeconds(date: DateTime?): Long

    fun toDateTimeUTCWithTimezone(date: String?, timeZoneDate: String?): DateTime?

    fun toDateTimeWithTimezone(date: String?, timeZoneDate: String?): DateTime?

    fun isDateBefore(firstDate: DateTime, secondDate: DateTime): Boolean

    fun sameDayOfYear(firstDate: DateTime, secondDate: DateTime): Boolean

    /**
     * Returns null instead of throwing when parsing fails.
     */
    fun tryFormat(date: String, dateFormat: DateFormat): DateTime?
}
