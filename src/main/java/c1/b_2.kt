package c1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The close (cross) icon of a Compose material icon set, under the name the callers use.
 */
object b_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.Close
}
