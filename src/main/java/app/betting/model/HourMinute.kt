/*
 * A time of day as an hour and a minute, both defaulting to zero, with no range check.
 */
package app.betting.model

data class HourMinute(
    val hour: Int = 0,
    val minute: Int = 0,
)
