package app.constraints

import androidx.compose.ui.unit.Dp
import w3.a_2

/**
 * Base for anchors that queue their links as tasks, resolved later against a [ConstraintState]
 *
 * @param tasks list the link tasks are added to
 * @param index row of [ConstraintLayoutHelper.verticalAnchorActions] used for the links
 */
public abstract class LinkTaskBase(private val tasks: MutableList<(ConstraintState) -> Unit>, private val index: Int) : Linkable {

    /**
     * Returns the widget this anchor belongs to in the given state
     *
     * @param state the constraint state the link is resolved in
     */
    public abstract fun resolveConstraint(state: ConstraintState): a_2

    override fun linkTo(
        anchor: Anchors.ConstraintAnchor,
        margin: Dp,
        goneMargin: Dp,
    ) {
        // The link is only queued here. resolveConstraint runs when the task is applied to a
        // state, not during this call.
        tasks.add { state ->
            val widget = resolveConstraint(state)
            // anchor.index picks the target side within this row, so values outside 0..1 throw
            // when the task runs.
            ConstraintLayoutHelper.verticalAnchorActions[index][anchor.index]
                .invoke(widget, anchor.id)
                .D(margin)
                .F(goneMargin)
        }
    }
}
