package material.compose

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Compose material's ButtonDefaults under its renamed name: [b] is its elevation with the given
 * resting elevation.
 */
object m_2 {
    @Composable
    fun b(defaultElevation: Dp): ButtonElevation = ButtonDefaults.elevation(defaultElevation = defaultElevation)
}
