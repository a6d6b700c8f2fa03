/*
 * Pairs width and height size classes with the raw dp sizes.
 */
package app.banner

import androidx.compose.ui.unit.Dp

data class WindowSize(
    val width: WindowSizeClass,
    val height: WindowSizeClass,
    val widthDpSize: Dp,
    val heightDpSize: Dp,
)
