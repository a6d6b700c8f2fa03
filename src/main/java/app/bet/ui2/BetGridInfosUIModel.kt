/*
 * Holds one grid info line: a label and an optional value.
 */
package app.bet.ui2

data class BetGridInfosUIModel(
    val label: String,
    val value: String? = null
)
