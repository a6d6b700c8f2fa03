/*
 * Builds the colors a switch uses in each state from theme defaults. Callers can override any one
 * color.
 */
package material.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object SwitchDefaults {

    /**
     * Each disabled default takes its enabled color at ContentAlpha.disabled and composites it
     * over the surface, so it comes out opaque. Defaults refer to earlier parameters, so an
     * override of checkedThumbColor also flows into checkedTrackColor and both disabled checked
     * colors.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = MaterialTheme.colors.secondaryVariant,
        checkedTrackColor: Color = checkedThumbColor,
        checkedTrackAlpha: Float = 0.54f,
        uncheckedThumbColor: Color = MaterialTheme.colors.surface,
        uncheckedTrackColor: Color = MaterialTheme.colors.onSurface,
        uncheckedTrackAlpha: Float = 0.38f,
        disabledCheckedThumbColor: Color = checkedThumbColor.copy(alpha = ContentAlpha.disabled).compositeOver(MaterialTheme.colors.surface),
        disabledCheckedTrackColor: Color = checkedTrackColor.copy(alpha = ContentAlpha.disabled).compositeOver(MaterialTheme.colors.surface),
        disabledUncheckedThumbColor: Color = uncheckedThumbColor.copy(alpha = ContentAlpha.disabled).compositeOver(MaterialTheme.colors.surface),
        disabledUncheckedTrackColor: Color = uncheckedTrackColor.copy(alpha = ContentAlpha.disabled).compositeOver(MaterialTheme.colors.surface),
    ): SwitchColors {
        // Arguments are positional: checked thumb and track, then unchecked thumb and track, then
        // the disabled colors in that same order. Each track's alpha is replaced rather than
        // multiplied, so a checked track at 0.54 is drawn at 54 percent whatever alpha it had.
        // That includes the opaque disabled tracks.
        return DefaultSwitchColors(
            checkedThumbColor,
            checkedTrackColor.copy(alpha = checkedTrackAlpha),
            uncheckedThumbColor,
            uncheckedTrackColor.copy(alpha = uncheckedTrackAlpha),
            disabledCheckedThumbColor,
            disabledCheckedTrackColor.copy(alpha = checkedTrackAlpha),
            disabledUncheckedThumbColor,
            disabledUncheckedTrackColor.copy(alpha = uncheckedTrackAlpha)
        )
    }
}
