/*
 * Data class for one stake entry: a label, a selected flag and an untyped data payload.
 */
package app.pack.model

data class StakeItemModel(
    val label: String,
    val selected: Boolean,
    val data: Any,
)
