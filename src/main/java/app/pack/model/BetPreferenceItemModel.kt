/*
 * One selectable bet preference option with its display label.
 */
package app.pack.model

data class BetPreferenceItemModel(
    val label: String,
    val selected: Boolean
)
