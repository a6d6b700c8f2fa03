package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * A color from its packed 0xAARRGGBB value.
 */
fun colorOf(argb: Long): Color = Color(argb)
