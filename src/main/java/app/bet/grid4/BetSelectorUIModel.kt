/*
 * Stake amounts, chosen stake index, highlight color and a selector visibility flag.
 */
package app.bet.grid4

import app.theme2.ThemedColor

data class BetSelectorUIModel(
    val shouldDisplayBetSelector: Boolean,
    val stakes: List<Long>,
    val selectedBetStakeIndex: Int,
    val selectedColor: ThemedColor
)
