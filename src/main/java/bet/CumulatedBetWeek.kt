package bet

import wo0.h_2

/**
 * Total staked by the player over the week that began on [date], in cents.
 */
data class CumulatedBetWeek(
    val date: h_2,
    val value: Long,
)
