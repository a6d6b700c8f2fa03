package app.bet.grid3

import bet.display.getGamePairStyles
import bet.display.getFallbackStyle
import bet.display.getGameTitleStyle
import bet.display.getPrimaryButtonLabel
import bet.display.getSecondaryButtonLabel
import bet.ui.model.BetOptionUiModel
import bet.ui.model.CheckboxUiModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

internal class SelectorItemFactory {
    /**
     * Returns null for every game except LOTO and EUROMILLIONS, so callers must handle a missing
     * selector.
     */
    fun createSelectorItem(
        checkSelected: Boolean,
        gameType: RenroVan
    ): BetOptionUiModel? {
        // The list is rebuilt on each call. Adding a game here also requires its labels and styles
        // from bet.display.
        val showSelectorItem = gameType in listOf(RenroVan.LOTO, RenroVan.EUROMILLIONS)
        return if (showSelectorItem) {
            BetOptionUiModel(
                message = gameType.getPrimaryButtonLabel(),
                hasHelpLayer = false,
                optionName = gameType.getSecondaryButtonLabel(),
                additionalInfo = null,
                checkbox = CheckboxUiModel(
                    checkboxDrawableRes = null,
                    isSelected = checkSelected,
                    gameTitleStyle = gameType.getGameTitleStyle()
                ),
                gradientBackground = gameType.getGamePairStyles(),
                additionnalBackground = gameType.getFallbackStyle(),
            )
        } else {
            null
        }
    }
}
