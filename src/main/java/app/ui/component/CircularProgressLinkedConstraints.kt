/*
 * Builds a constraint block that links a composable's four edges to those of a given reference,
 * centring it over that element.
 */
package app.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CircularProgressLinkedConstraints(
    private val linked: ConstrainedLayoutReference
) {
    val applyLinkedConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(linked.start)
        top.linkTo(linked.top)
        end.linkTo(linked.end)
        bottom.linkTo(linked.bottom)
    }
}
