/*
 * Holds the selectable unit bets as strings and the selected one.
 */
package app.bet.ui2

data class UnitBetSelectorUIModel(
    val units: List<String>,
    val selectedUnit: String
)
