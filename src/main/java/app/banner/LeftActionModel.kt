package app.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds plain Compose Colors, not ThemedColor like the sibling models.
 */
data class LeftActionModel(val leftActionIcon: ImageVector, val leftActionColor: Color)
