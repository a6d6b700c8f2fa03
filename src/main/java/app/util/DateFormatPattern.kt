/*
 * Named date-time patterns; each constant holds a pattern string that DateFormatter passes on to
 * another formatter.
 */
package app.util

enum class DateFormatPattern(val pattern: String) {
    DAY("EEEE"),
    DAY_MONTH("EEEE d MMM"),
    DAY_FULL_MONTH("EEEE d MMMM"),
    DAY_MONTH_FULL("EEEE dd MMMM"),
    DAY_MONTH_IN_NUMERIC("dd/MM"),
    DAY_MONTH_ABBR("E d MMM"),
    DAY_MONTH_ABBR_HOUR_MINUTE("E d MMM HH:mm"),
    DAY_MONTH_YEAR_NON_ABBR("dd/MM/yyyy"),
    DAY_MONTH_YEAR_ABBR("dd/MM/yy"),
    HOUR_MINUTE("HH:mm"),
    HOUR("HH"),
    DAY_MONTH_YEAR("d MMM yyyy"),
    WEEKDAY_DAY_MONTH_YEAR("EEEE dd/MM/yy"),
    WEEKDAY_DAY_MONTH("EEEE dd/MM"),
    /**
     * SSS adds milliseconds and XXX adds the offset with a colon, such as +01:00.
     */
    ISO_8601_MS("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
}
