package app.betting.model

/**
 * obteVikText is the only optional field; jackpotAmount may be empty.
 */
data class AnnouncesMention(
    val attachment: String,
    val jackpotAmount: List<JackpotAmountMention>,
    val reference: GameType2,
    val obteVikText: String?,
    val text: String
)
