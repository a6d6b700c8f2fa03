package domain.game

/**
 * The numbers of one selection of a board, as text.
 */
data class NumberSelection(
    val numbers: List<String>,
)
