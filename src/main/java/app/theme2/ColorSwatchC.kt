package app.theme2

import app.graphics.c2_2

object ColorSwatchC {
    /**
     * Both values go through c2_2.d once, on first object access.
     */
    val firstColorValue: Long = c2_2.d(0xFF7451A0)
    val secondColorValue: Long = c2_2.d(0xFF5A328C)
}
