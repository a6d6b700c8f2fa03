/*
 * Pairs an id with start (index 0) and end (index 1) anchors.
 */
package app.constraints

public class ConstraintRef(private val id: Any) {
    private val startAnchor: Anchors.ConstraintAnchor = Anchors.ConstraintAnchor(id, 0)
    private val endAnchor: Anchors.ConstraintAnchor = Anchors.ConstraintAnchor(id, 1)
}
