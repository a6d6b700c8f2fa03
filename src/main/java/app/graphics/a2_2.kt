package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose color constants and comparison under their renamed library name, on packed values.
 */
object a2_2 {

    /**
     * The library's named colors, packed as Compose stores them in a Color.
     */
    val b: Constants = Constants

    object Constants {
        /** Black. */
        fun a(): Long = Color.Black.value.toLong()

        /** Transparent. */
        fun d(): Long = Color.Transparent.value.toLong()

        /** Unspecified: no color set. */
        fun e(): Long = Color.Unspecified.value.toLong()
    }

    /**
     * Whether two packed colors are the same color.
     */
    fun m(first: Long, second: Long): Boolean = first == second
}
