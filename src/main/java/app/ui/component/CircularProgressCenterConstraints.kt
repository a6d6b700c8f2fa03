/*
 * Holds a reusable constraint block that pins a composable's four edges to its parent
 * ConstraintLayout, which centres it.
 */
package app.ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object CircularProgressCenterConstraints {
    val applyCenterConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
