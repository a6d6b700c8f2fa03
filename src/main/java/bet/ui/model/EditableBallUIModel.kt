/*
 * One editable-grid ball, with its colors, shown value and state flags.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import app.theme2.ThemedColor

/**
 * By default a ball is selected, enabled and not generated.
 */
@Immutable
data class EditableBallUIModel(
    val background: ThemedColor,
    val textColor: ThemedColor,
    val value: String,
    val selected: Boolean = true,
    val disabled: Boolean = false,
    val generated: Boolean = false
)
