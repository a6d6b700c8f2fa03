/*
 * Describes a sticky footer: resource ids for its label and icon, its draw result kind, and a
 * tracking callback.
 */
package bet.ui.model

data class StickyFooterUIModel(
    val label: Int,
    val icon: Int,
    val type: DrawResultKind,
    val touchTracking: () -> Unit,
)
