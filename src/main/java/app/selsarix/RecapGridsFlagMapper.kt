/*
 * Reduces the grids of all games to a single "1" or "0" flag string.
 */
package app.selsarix

import app.bet.convert.isOptionSelected
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class RecapGridsFlagMapper {

    /**
     * Returns "1" when any Loto or Euml grid has its option selected. Other grid types and empty
     * input give "0".
     */
    fun computeFlagValue(gridsPerGames: List<List<BetGrid>>): String =
        if (
            gridsPerGames
                .flatten()
                .any { grid ->
                    (grid is BetGrid.Loto || grid is BetGrid.Euml) && grid.isOptionSelected
                }
        ) {
            "1"
        } else {
            "0"
        }
}
