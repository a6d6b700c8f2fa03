/*
 * Converts a draw selection's first board into a SimpleBoard of two number lists.
 */
package app.bet.gametype

import domain.game.DrawSelection
import domain.game.SimpleBoard

fun DrawSelection.splitNumbers(): SimpleBoard {
    val splitSelections = boards.firstOrNull()?.selections.orEmpty().take(2)

    // Only the first two selections count, and a missing one becomes an empty list, so a board
    // with no selections gives two empty lists.
    return when (splitSelections.size) {
        0 -> SimpleBoard(emptyList(), emptyList())
        1 -> SimpleBoard(splitSelections[0].numbers, emptyList())
        else -> SimpleBoard(splitSelections[0].numbers, splitSelections[1].numbers)
    }
}
