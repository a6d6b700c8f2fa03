/*
 * Draws a determinate circular progress ring inside a ConstraintLayout and overlays content
 * supplied by the caller. The ring is centred in the parent. The content gets a modifier that
 * links its edges to the ring's edges, so it sits centred over the ring whatever its own size.
 */
package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun CircularProgressIndicatorComponent(
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color,
    progress: Float,
    size: Dp = 64.dp,
    content: @Composable (Modifier) -> Unit
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (indicator, text) = createRefs()

        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier
                .size(size)
                .constrainAs(indicator, CircularProgressCenterConstraints.applyCenterConstraints),
            color = color,
            strokeWidth = 8.dp,
            backgroundColor = trackColor
        )

        // The content lambda has to apply this modifier; if it does not, the content is not linked
        // to the ring.
        content(
            Modifier
                .constrainAs(text, CircularProgressLinkedConstraints(indicator).applyLinkedConstraints)
        )
    }
}
