/*
 * Models every click or dialog event of the bet screen as one sealed hierarchy, so a receiver can
 * match over all cases exhaustively with `when`. Object cases carry no data, while class cases
 * carry the grid or game index, path, flag or list that the event needs.
 */
package app.bet.click

import fr.taltanix.domain.bet.data.model.BetHelpLayerType

sealed class BetClickAction {
    data class GridFavoriteClick(val gridIndex: Int) : BetClickAction()
    data class GridDeleteClick(val gridIndex: Int) : BetClickAction()
    data object PurseClick : BetClickAction()
    data object AddFlashClick : BetClickAction()
    data class GridRefreshFlashClick(val gridIndex: Int) : BetClickAction()
    data object DialogDeleteGridConfirmation : BetClickAction()
    data object DialogDeleteGridDismissRequest : BetClickAction()
    data object ValidationClick : BetClickAction()

    /**
     * Either number index may be null, so a receiver must handle a grid where one or neither kind
     * of ball index is given.
     */
    data class FinishBallAnimation(
        val gridIndex: Int,
        val animatedClassicNumberIndex: Int?,
        val animatedSpecialNumberIndex: Int?
    ) : BetClickAction()

    data class RulesClick(val gamesRules: List<String>) : BetClickAction()
    data class CheckBoxRulesClick(val checked: Boolean) : BetClickAction()
    data object JalvaRelRulesClick : BetClickAction()
    data class InpesClick(val inpesPath: String) : BetClickAction()
    data class ForbiddenClick(val forbiddenPath: String) : BetClickAction()

    data object CollapseGrids : BetClickAction()
    data class ToogleGridOption(val gridIndex: Int) : BetClickAction()

    data class HelpLayerClick(val type: BetHelpLayerType) : BetClickAction()

    data class JokerPlusOptionClick(val indexGame: Int) : BetClickAction()
    /**
     * Pairs the game index with the index of the picked amount within that game.
     */
    data class JokerPlusAmountClick(val indexGame: Int, val indexAmount: Int) : BetClickAction()
}
