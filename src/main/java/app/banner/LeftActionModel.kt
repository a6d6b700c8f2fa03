package app.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.DesignIcons
import app.theme2.GameColors

/**
 * Holds plain Compose Colors, not ThemedColor like the sibling models.
 */
data class LeftActionModel(val leftActionIcon: ImageVector, val leftActionColor: Color) {

    companion object {
        /**
         * The back arrow in the dark content colour, for a header on a light bar.
         */
        fun ok(): LeftActionModel = LeftActionModel(DesignIcons.back, GameColors.toneS0)
    }
}
