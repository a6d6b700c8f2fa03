/*
 * Declares linking to an anchor, with both margins defaulting to zero dp.
 */
package app.constraints

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public interface LinkableScope {

    public fun linkTo(
        anchor: Anchors.Anchor,
        margin: Dp = 0.dp,
        goneMargin: Dp = 0.dp,
    )
}
