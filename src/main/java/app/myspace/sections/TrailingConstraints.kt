/*
 * Pins a ConstraintLayout child to its parent's top, bottom and end, which centres it vertically
 * at the trailing edge.
 */
package app.myspace.sections

import androidx.constraintlayout.compose.ConstrainScope

object TrailingConstraints {

    fun applyConstraints(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
