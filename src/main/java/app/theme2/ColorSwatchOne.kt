/*
 * Exposes one fixed Compose color as ColorSwatchOne.color through a singleton object.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object ColorSwatchOne {
    val color: Color = Color(0xFFF96767)
}
