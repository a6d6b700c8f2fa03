/*
 * Draws the header's left action as a tappable icon whose image and tint come from a
 * LeftActionModel, with taps passed to the caller's callback.
 */
package app.header

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.LeftActionModel

@Composable
fun renderLeftAction(
    modifier: Modifier = Modifier,
    leftActionModel: LeftActionModel,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The icon is fixed at 20dp regardless of the button's modifier.
        Icon(
            imageVector = leftActionModel.leftActionIcon,
            contentDescription = "Sortie",
            modifier = Modifier.size(20.dp),
            tint = leftActionModel.leftActionColor
        )
    }
}
