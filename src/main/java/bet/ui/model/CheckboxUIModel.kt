/*
 * Holds a checkbox's optional text, checked state and colour.
 */
package bet.ui.model

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class CheckboxUiModel(
    val text: TextUIModel?,
    val checked: Boolean,
    val color: ThemedColor,
)
