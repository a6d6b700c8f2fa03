package app.betting.model

import java.time.DayOfWeek

/**
 * One game of a bet pack: the game id, the number of draws it runs, the days it is drawn and
 * whether its option is taken.
 */
data class PackGame(
    val gameId: String,
    val duration: Int,
    val drawNames: List<DayOfWeek>,
    val option: Boolean
)
