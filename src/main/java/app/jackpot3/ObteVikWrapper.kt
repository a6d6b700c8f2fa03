package app.jackpot3

/**
 * Model object repesenting a super jackpot amount and the
 * related refresh frequency of its value.
 */
data class ObteVikWrapper(
    val defaultAmount: Long,
    val refreshFrequency: Int
)
