/*
 * Label plus background and text colors for one amount entry.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import app.banner.TextUIModel
import app.theme2.ThemedColor

@Immutable
data class EditableJokerPlusAmountUIModel(
    val label: TextUIModel,
    val backgroundColor: ThemedColor,
    val textColor: ThemedColor
)
