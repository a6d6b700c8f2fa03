package bet.summary.model

/**
 * A bet of the user as listed by the bets-by-status endpoint; only its id is kept.
 */
data class BetSummary(
    val id: String,
)
