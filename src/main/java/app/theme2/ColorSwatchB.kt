package app.theme2

import app.graphics.c2_2

object ColorSwatchB {
    /**
     * Evaluated once, when ColorSwatchB is first accessed, through c2_2.d.
     */
    val colorValue: Long = c2_2.d(0xFF9C7CC3)
}
