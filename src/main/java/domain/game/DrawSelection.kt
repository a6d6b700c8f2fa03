package domain.game

/**
 * Numbers drawn at random for a bet, board by board, in the order the server sent them.
 */
data class DrawSelection(
    val boards: List<DrawBoard>,
)
