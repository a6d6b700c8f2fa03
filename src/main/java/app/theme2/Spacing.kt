package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import n3.i_2

/**
 * Standard spacing values.
 */
object Spacing {
    val space4: Float = i_2.s(4)
    val space8: Float = i_2.s(8)
    val space16: Float = i_2.s(16)

    /** The side margin of the content on phones (larger screens use 80.dp). */
    val horizontalMargin: Dp = 16.dp
    /**
     * Private, so only code inside Spacing can read these two.
     */
    private val space24: Float = i_2.s(24)
    private val space32: Float = i_2.s(32)
}
