/*
 * Builds the checkbox option row only for LOTO and EUROMILLIONS, returning null for any other
 * kind.
 */
package app.bet.grid3

import bet.display.gamePairStyles
import bet.display.accentStyle
import bet.display.gameTitleStyle
import bet.display.primaryButtonLabel
import bet.display.secondaryButtonLabel
import bet.ui.model.BetOptionUiModel
import bet.ui.model.CheckboxUiModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class SelectorItemFactory {
    fun createSelectorItem(
        checkSelected: Boolean,
        gameType: RenroVan
    ): BetOptionUiModel? {
        val showSelectorItem = gameType in listOf(RenroVan.LOTO, RenroVan.EUROMILLIONS)
        return if (showSelectorItem) {
            // The checked state comes from checkSelected, while the labels and colours all come
            // from per-kind extension properties. The row has no help layer and no additional
            // info.
            BetOptionUiModel(
                message = gameType.primaryButtonLabel,
                hasHelpLayer = false,
                optionName = gameType.secondaryButtonLabel,
                additionalInfo = null,
                checkbox = CheckboxUiModel(
                    text = null,
                    checked = checkSelected,
                    color = gameType.gameTitleStyle
                ),
                gradientBackground = gameType.gamePairStyles,
                textColor = gameType.accentStyle,
            )
        } else {
            null
        }
    }
}
