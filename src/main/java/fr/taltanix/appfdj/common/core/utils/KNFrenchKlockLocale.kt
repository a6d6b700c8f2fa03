/*
 * Adjusts Klock's French locale so that full month names are the same abbreviations as the short
 * ones, and adds ready-made patterns for reading and writing server date strings. The patterns are
 * created through this locale's format, so month text uses the lists below. The companion object
 * is itself an instance of the class, which makes every pattern reachable through the class name.
 */
package fr.taltanix.appfdj.common.core.utils

import com.soywiz.klock.PatternDateFormat
import com.soywiz.klock.locale.FrenchKlockLocale

open class KNFrenchKlockLocale: FrenchKlockLocale()  {

    companion object: KNFrenchKlockLocale()

    /**
     * Because months equals monthsShort, a full-month pattern prints "févr." rather than the full
     * name.
     */
    override val months: List<String> = listOf("janv.", "févr.", "mars", "avr.", "mai", "juin", "juil.", "août", "sept.", "oct.", "nov.", "déc.")
    override val monthsShort: List<String> = listOf("janv.", "févr.", "mars", "avr.", "mai", "juin", "juil.", "août", "sept.", "oct.", "nov.", "déc.")

    /**
     * The numbered variants cover seconds with or without a fraction of one to three digits, and a
     * zone given as an offset or as a literal Z.
     */
    val formatServerDateTimeLong1: PatternDateFormat = format("yyyy-MM-dd'T'HH:mm:sszzz")
    val formatServerDate: PatternDateFormat = format("yyyy-MM-dd")
    val formatServerDateTimeLong2: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.zzz")
    val formatServerDateTimeLong3: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ssXXX")
    val formatServerDateTimeLong4: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val formatServerDateTimeLong5: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val formatServerDateTimeLong6: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    val formatServerDateTimeLong7: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.SXXX")
    val formatServerDateTimeLong8: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.SSXXX")
    val formatServerDateTimeLong9: PatternDateFormat = format ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")


    /**
     * These two patterns carry no zone and differ only in the separator, a space or a literal T.
     */
    val formatServerDateTimeMedium: PatternDateFormat = format( "yyyy-MM-dd HH:mm:ss")
    val formatServerDateTimeMedium2: PatternDateFormat = format( "yyyy-MM-dd'T'HH:mm:ss")
    val formatServerTime: PatternDateFormat = format ("HH:mm:ssXXX")
}
