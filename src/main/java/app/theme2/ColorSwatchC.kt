package app.theme2

import androidx.compose.ui.graphics.Color

object ColorSwatchC {
    /**
     * Both values go through Color once, on first object access.
     */
    val firstColorValue: Long = Color(0xFF7451A0).value.toLong()
    val secondColorValue: Long = Color(0xFF5A328C).value.toLong()
}
