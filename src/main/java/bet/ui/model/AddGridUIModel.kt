/*
 * Display state for an add-grid control: colors, label, icon and an enabled flag.
 */
package bet.ui.model

import app.banner.IconUIModel
import app.banner.TextUIModel
import app.theme2.ThemedColor

data class AddGridUIModel(
        val backgroundColor: ThemedColor,
        val textColor: ThemedColor,
        val textLabel: TextUIModel,
        val iconResId: IconUIModel,
        val enabled: Boolean
)
