/*
 * Draws themed dividers in three shapes: full height with a given width, full width with a given
 * height, and a short 40 dp bar. Each public function builds the size modifier and hands it to
 * DividerComponent, which takes its colour from the ThemedColor's get().
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import app.theme2.ThemedColor

private val defaultDividerStyle = ThemedColor(GameColors.dividerLight, GameColors.dividerDark)

@Composable private fun DividerComponent(modifier: Modifier, style: ThemedColor) {
    Divider(modifier = modifier, color = style.get())
}

/**
 * thickness is a plain number of dp, 1f by default, and is turned back into Dp with .dp.
 */
@Composable fun dividerMaxHeightComponent(modifier: Modifier = Modifier, thickness: Float = 1.dp.value, style: ThemedColor = defaultDividerStyle) {
    DividerComponent(modifier.fillMaxHeight().width(thickness.dp), style)
}

@Composable fun dividerMaxWidthComponent(modifier: Modifier = Modifier, thickness: Float = 1.dp.value, style: ThemedColor = defaultDividerStyle) {
    DividerComponent(modifier.fillMaxWidth().height(thickness.dp), style)
}

@Composable fun dividerMinWidthComponent(modifier: Modifier = Modifier, thickness: Float = 1.dp.value, style: ThemedColor = defaultDividerStyle) {
    DividerComponent(modifier.width(40.dp).height(thickness.dp), style)
}
