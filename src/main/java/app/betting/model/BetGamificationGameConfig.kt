package app.betting.model

/**
 * One game with gamification: its game and offer codes and the maximum number of elements.
 */
data class BetGamificationGameConfig(
    val gameCode: String,
    val offerCode: String,
    val maxElements: String
)
