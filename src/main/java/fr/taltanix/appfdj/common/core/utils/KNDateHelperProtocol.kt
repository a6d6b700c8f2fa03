package fr.taltanix.appfdj.common.core.utils

import wo0.a_2
import wo0.c_2
import wo0.h_2
import wo0.j_2

interface KNDateHelperProtocol {
    /**
     * shortMonth defaults to false here, so callers going through the interface get the
     * non-short-month locale unless they ask otherwise.
     */
    fun formatDate(
        date: h_2?,
        formatOut: String,
        shortMonth: Boolean = false
    ): String

    fun sameDay(firstDate: h_2, secondDate: h_2): Boolean

    fun toDateTime(date: String?): h_2?

    /**
     * Permet de formater la date au format demandé. Si le paramètre shortMonth est renseigné à true, on utilise la locale KNFrenchKlockLocale pour avoir les mois raccourcis
     */
    fun getDate(date: String?, formatOut: String, shortMonth: Boolean = false): String

    fun formatGMT(date: h_2, format: String, locale: j_2): String

    fun format(date: h_2, format: String): String

    fun getDateUnadjustedToSeconds(date: h_2?): Long

    fun toDateTimeUTCWithTimezone(date: String?, timeZoneDate: String?): h_2?

    fun toDateTimeWithTimezone(date: String?, timeZoneDate: String?): h_2?

    fun isDateBefore(firstDate: h_2, secondDate: h_2): Boolean

    fun sameDayOfYear(firstDate: c_2, secondDate: c_2): Boolean

    /**
     * Returns null instead of throwing when parsing fails.
     */
    fun tryFormat(date: String, dateFormat: a_2): h_2?
}
