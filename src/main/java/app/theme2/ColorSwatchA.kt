package app.theme2

import androidx.compose.ui.graphics.Color

object ColorSwatchA {
    /**
     * Evaluated once, when ColorSwatchA is first accessed, through Color.
     */
    val colorValue: Long = Color(0xFF9E1050).value.toLong()
}
