package material.compose

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The material progress indicators under their renamed name.
 */
object z1_2 {
    /** The indeterminate [CircularProgressIndicator]. */
    @Composable
    fun b(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colors.primary,
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
    ) = CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
