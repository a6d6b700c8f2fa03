package app.constraints

import androidx.compose.ui.unit.LayoutDirection
import w3.a_2

/**
 * Helper object to simplify creation of constraints with [linkTo]
 */
internal object ConstraintLayoutHelper {

    /**
     * Vertical link functions, indexed by the side of the widget (top, bottom)
     * and the side of the target (top, bottom)
     */
    val verticalAnchorActions: Array<Array<(a_2, Any) -> a_2>> = arrayOf(
        arrayOf(
            TopToTop,
            TopToBottom,
        ),
        arrayOf(
            BottomToTop,
            BottomToBottom,
        ),
    )
    private val baselineAnchorAction = BaselineToBaseline

    /**
     * Horizontal link functions, indexed by the side of the widget (left, right)
     * and the side of the target (left, right)
     */
    val horizontalAnchorActions: Array<Array<(a_2, Any, LayoutDirection) -> a_2>> = arrayOf(
        arrayOf(
            LeftToLeft,
            LeftToRight,
        ),
        arrayOf(
            RightToLeft,
            RightToRight,
        ),
    )

    /**
     * Baseline action
     */
    private object BaselineToBaseline : Function2<a_2, Any, a_2> {
        // A baseline link replaces every top and bottom link, so all four are cleared before the
        // baseline is set.
        override fun invoke(widget: a_2, tag: Any): a_2 {
            widget.topToTop(null)
            widget.topToBottom(null)
            widget.bottomToTop(null)
            widget.bottomToBottom(null)
            return widget.baselineToBaseline(tag)
        }
    }

    /**
     * Top to top action
     */
    private object TopToTop : Function2<a_2, Any, a_2> {
        /**
         * Only the competing top link and the baseline are cleared. Bottom links stay, so a widget
         * can hold a top and a bottom link at once. The other vertical actions follow the same
         * rule for their side.
         */
        override fun invoke(widget: a_2, tag: Any): a_2 {
            widget.topToBottom(null)
            widget.baselineToBaseline(null)
            return widget.topToTop(tag)
        }
    }

    /**
     * Top to bottom action
     */
    private object TopToBottom : Function2<a_2, Any, a_2> {
        override fun invoke(widget: a_2, tag: Any): a_2 {
            widget.topToTop(null)
            widget.baselineToBaseline(null)
            return widget.topToBottom(tag)
        }
    }

    /**
     * Bottom to top action
     */
    private object BottomToTop : Function2<a_2, Any, a_2> {
        override fun invoke(widget: a_2, tag: Any): a_2 {
            widget.bottomToBottom(null)
            widget.baselineToBaseline(null)
            return widget.bottomToTop(tag)
        }
    }

    /**
     * Bottom to bottom action
     */
    private object BottomToBottom : Function2<a_2, Any, a_2> {
        override fun invoke(widget: a_2, tag: Any): a_2 {
            widget.bottomToTop(null)
            widget.baselineToBaseline(null)
            return widget.bottomToBottom(tag)
        }
    }

    /**
     * Left to left action
     */
    private object LeftToLeft : Function3<a_2, Any, LayoutDirection, a_2> {
        override fun invoke(
            widget: a_2,
            tag: Any,
            layoutDirection: LayoutDirection,
        ): a_2 {
            // Both left actions clear the whole left side first, so a new link replaces any
            // earlier one on that side.
            clearStartAnchors(widget, layoutDirection)
            return widget.leftToLeft(tag)
        }
    }

    /**
     * Left to right action
     */
    private object LeftToRight : Function3<a_2, Any, LayoutDirection, a_2> {
        override fun invoke(
            widget: a_2,
            tag: Any,
            layoutDirection: LayoutDirection,
        ): a_2 {
            clearStartAnchors(widget, layoutDirection)
            return widget.leftToRight(tag)
        }
    }

    /**
     * Right to left action
     */
    private object RightToLeft : Function3<a_2, Any, LayoutDirection, a_2> {
        override fun invoke(
            widget: a_2,
            tag: Any,
            layoutDirection: LayoutDirection,
        ): a_2 {
            clearEndAnchors(widget, layoutDirection)
            return widget.rightToLeft(tag)
        }
    }

    /**
     * Right to right action
     */
    private object RightToRight : Function3<a_2, Any, LayoutDirection, a_2> {
        override fun invoke(
            widget: a_2,
            tag: Any,
            layoutDirection: LayoutDirection,
        ): a_2 {
            clearEndAnchors(widget, layoutDirection)
            return widget.rightToRight(tag)
        }
    }

    /**
     * Maps a negative index to its position for the given layout direction
     */
    fun resolveIndex(index: Int, layoutDirection: LayoutDirection): Int = if (index < 0) {
        // In Ltr, negative indices count back from the end of a two-entry row; in Rtl they are
        // mirrored. So -1 gives 1 in Ltr and 0 in Rtl, and -2 gives 0 in Ltr and 1 in Rtl. Only -1
        // and -2 land inside 0..1. Non-negative indices pass through unchanged.
        if (layoutDirection == LayoutDirection.Ltr) {
            index + TOP_BOTTOM_INDICES_SIZE
        } else {
            -index - 1
        }
    } else {
        index
    }

    /**
     * Clears the left links and the direction dependent links of the same side
     */
    private fun clearStartAnchors(constraintWidget: a_2, layoutDirection: LayoutDirection) {
        // The layout direction decides which direction-dependent pair belongs to the start side.
        // clearEndAnchors clears the opposite pairs, so a side never keeps one of those links next
        // to a new left or right link.
        constraintWidget.leftToLeft(null)
        constraintWidget.leftToRight(null)
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                constraintWidget.R(null)
                constraintWidget.Q(null)
            }
            LayoutDirection.Rtl -> {
                constraintWidget.s(null)
                constraintWidget.r(null)
            }
        }
    }

    /**
     * Clears the right links and the direction dependent links of the same side
     */
    private fun clearEndAnchors(constraintWidget: a_2, layoutDirection: LayoutDirection) {
        constraintWidget.rightToLeft(null)
        constraintWidget.rightToRight(null)
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                constraintWidget.s(null)
                constraintWidget.r(null)
            }
            LayoutDirection.Rtl -> {
                constraintWidget.R(null)
                constraintWidget.Q(null)
            }
        }
    }
}

/**
 * Row length of the action tables, which resolveIndex uses to wrap negative indices.
 */
private const val TOP_BOTTOM_INDICES_SIZE = 2
