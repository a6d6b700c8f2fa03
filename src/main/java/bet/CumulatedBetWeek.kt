package bet

import com.soywiz.klock.DateTime

/**
 * Total staked by the player over the week that began on [date], in cents.
 */
data class CumulatedBetWeek(
    val date: DateTime,
    val value: Long,
)
