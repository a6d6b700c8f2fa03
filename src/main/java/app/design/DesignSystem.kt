package app.design

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the design system that the mappers hand to their UI models.
 */
object DesignSystem {

    /** The "+" of the add actions (e.g. the "add grid" tile). */
    val addIcon: ImageVector
        get() = Icons.Filled.Add
}
