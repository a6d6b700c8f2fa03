/*
 * Holds selectable numbers as strings; computeBetAmount parses selectedNumber as the draw count.
 */
package app.bet.ui2

data class JalriToSelectorUIModel(
    val numbers: List<String>,
    val selectedNumber: String
)
