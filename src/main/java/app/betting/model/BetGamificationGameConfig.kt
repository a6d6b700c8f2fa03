package app.betting.model

/**
 * One game with gamification: its game and offer codes and the maximum number of elements,
 * null when not given.
 */
data class BetGamificationGameConfig(
    val gameCode: String,
    val offerCode: String,
    val maxElements: Int?
)
