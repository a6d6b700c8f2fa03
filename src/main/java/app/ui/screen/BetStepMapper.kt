package app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.DesignIcons

/**
 * The header's left action of each step: the recap goes back to the preparation, so it shows the
 * back arrow; the preparation and the confirmation close the screen, so they show the cross.
 */
object BetStepMapper {
    fun map(step: BetStep): ImageVector = when (step) {
        BetStep.PREPARATION -> Icons.Filled.Close
        BetStep.RECAP -> DesignIcons.back
        BetStep.CONFIRM -> Icons.Filled.Close
    }
}
