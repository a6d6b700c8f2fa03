package domain.game

/**
 * One board of a random draw selection: its number selections, classic numbers first.
 */
data class DrawBoard(
    val selections: List<NumberSelection>,
)
