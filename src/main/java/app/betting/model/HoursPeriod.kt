/*
 * Pairs a start and an end time. Nothing enforces that start comes before end.
 */
package app.betting.model

data class HoursPeriod(
    val start: HourMinute,
    val end: HourMinute,
)
