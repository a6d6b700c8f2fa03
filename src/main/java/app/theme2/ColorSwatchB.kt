package app.theme2

import androidx.compose.ui.graphics.Color

object ColorSwatchB {
    /**
     * Evaluated once, when ColorSwatchB is first accessed, through Color.
     */
    val colorValue: Long = Color(0xFF9C7CC3).value.toLong()
}
