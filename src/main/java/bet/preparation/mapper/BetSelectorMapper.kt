/*
 * Builds the stake selector model: it is hidden for Crescendo, uses the game's primary colour, and
 * lists the offered stakes. The selected position is looked up by value, so stakes [1, 2, 5] with
 * a selected stake of 2 give index 1.
 */
package bet.preparation.mapper

import app.bet.grid4.BetSelectorUIModel
import app.theme2.GameThemeProvider
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetSelectorMapper(private val gameThemeProvider: GameThemeProvider) {
    fun toStakeModel(gameType: RenroVan, selectedStake: Long, stakes: List<Long>): BetSelectorUIModel {
        val displayBetSelector = gameType != RenroVan.CRESCENDO
        // Index of the selected stake in the list, -1 if it is not found
        val selectedBetStakeIndex = stakes.indexOf(selectedStake)
        val selectedColor = gameThemeProvider.getBetGameTheme(gameType).colors.primary

        return BetSelectorUIModel(
            shouldDisplayBetSelector = displayBetSelector,
            stakes = stakes,
            selectedBetStakeIndex = selectedBetStakeIndex,
            selectedColor = selectedColor
        )
    }
}
