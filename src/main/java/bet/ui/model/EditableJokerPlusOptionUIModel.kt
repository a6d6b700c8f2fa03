/*
 * Label, enabled flag and border, background and text colors for one option.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import app.banner.TextUIModel
import app.theme2.ThemedColor

@Immutable
data class EditableJokerPlusOptionUIModel(
    val label: TextUIModel,
    val enabled: Boolean,
    val borderColor: ThemedColor,
    val backgroundColor: ThemedColor,
    val textColor: ThemedColor
)
