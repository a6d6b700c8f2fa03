package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * The Compose color type under the name the theme files use.
 */
typealias Color2 = Color

/**
 * A color from its packed 0xAARRGGBB value.
 */
fun colorOf(argb: Long): Color2 = Color(argb)
