package model.jokerplus

/**
 * Groups the games offered under a single prize.
 */
data class JokerPlusBetModel(
    val prize: JokerPlusHelp,
    val games: List<JokerPlusGameModel>
)

/**
 * The Joker+ block of the bet preparation, under the name its callers use.
 */
typealias JokerPlusBet = JokerPlusBetModel
