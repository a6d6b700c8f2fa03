/*
 * Bundles a title, its amounts and one option with a selection flag.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import app.banner.TextUIModel

@Immutable
data class EditableJokerPlusDetailUIModel(
    val title: TextUIModel,
    val amounts: List<EditableJokerPlusAmountUIModel>,
    val option: EditableJokerPlusOptionUIModel,
    val selected: Boolean
)
