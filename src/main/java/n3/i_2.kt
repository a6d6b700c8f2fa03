package n3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dp helpers under their renamed library name: Dp is a value class over a Float, so code that
 * stores sizes as Float calls these to get a Dp's raw value.
 */
object i_2 {

    /** The raw value of [value] dp. */
    fun s(value: Float): Float = Dp(value).value

    /** The raw value of [value] dp. */
    fun s(value: Int): Float = value.dp.value
}
