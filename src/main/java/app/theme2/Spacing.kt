package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Standard spacing values.
 */
object Spacing {
    val space4: Float = 4.dp.value
    val space8: Float = 8.dp.value
    val space16: Float = 16.dp.value

    /** The side margin of the content on phones (larger screens use 80.dp). */
    val horizontalMargin: Dp = 16.dp
    /**
     * Private, so only code inside Spacing can read these two.
     */
    private val space24: Float = 24.dp.value
    private val space32: Float = 32.dp.value
}
