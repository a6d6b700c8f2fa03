package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Color helpers under their renamed library name.
 */
object c2_2 {

    /**
     * The packed value of the color built from 0xAARRGGBB, as Compose stores it in a Color.
     */
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
