/*
 * Display state for a toggleable option: gradient, text and switch colors, its texts and checked
 * state.
 */
package bet.ui.model

import androidx.annotation.StringRes
import app.theme2.ThemedColor
import androidx.compose.ui.text.AnnotatedString as DesignTokens

data class OptionUIModel(
        val gradientStart: ThemedColor,
        val gradientEnd: ThemedColor,
        val textColor: ThemedColor,
        val switchColor: ThemedColor,
        val title: DesignTokens,
        val description: Int?,
        @StringRes
        val label: Int,
        val checked:Boolean
)
