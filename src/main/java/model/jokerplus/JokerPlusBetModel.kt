package model.jokerplus

/**
 * Groups the games offered under a single prize.
 */
data class JokerPlusBetModel(
    val prize: JokerPlusPrize,
    val games: List<JokerPlusGameModel>
)
