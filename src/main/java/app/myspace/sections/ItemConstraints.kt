/*
 * Pins a ConstraintLayout child to its parent's top, start and bottom, which centres it vertically
 * at the leading edge.
 */
package app.myspace.sections

import androidx.constraintlayout.compose.ConstrainScope

object ItemConstraints {

    fun applyConstraints(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
