/*
 * Draws a round, shadowed 32 dp icon button that shows the trash drawable in the given tint and
 * calls onClick when pressed.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme

@Composable
fun TrashButtonComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color
) {
    // The shadow comes first in the chain, followed by the background and then the size. As a
    // result, the shadow is cast by the same circle the surface colour fills, and both cover the
    // button's final 32 dp bounds.
    val modifierButton =
        modifier.shadow(1.dp, CircleShape)

    IconButton(
        onClick = onClick,
        modifier = modifierButton.background(MaterialTheme.colors.surface, CircleShape).size(32.dp),
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_trash),
                contentDescription = "ic\u00f4ne suppression",
                tint = color
            )
        }
    )
}
