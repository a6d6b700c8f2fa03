/*
 * Converts a remote draw-selection response into the domain DrawSelection. It maps each board, and
 * each selection inside it, one to one, keeping their order and passing the numbers list through
 * unchanged.
 */
package drawselection.mapping

import domain.game.DrawBoard
import domain.game.DrawSelection
import domain.game.NumberSelection
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote

class DrawSelectionMapper {
    fun map(remote: DrawSelectionResponseRemote): DrawSelection {
        return DrawSelection(
            boards = remote.boards
                .map {board->
                DrawBoard(
                    selections = board.selections.map { selection->
                        NumberSelection(numbers = selection.numbers)

                    }
                    )
            }
        )
    }
}
