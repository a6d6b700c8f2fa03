/*
 * Describes a promotion badge as either a fixed text label or a time-bound variant, with both
 * sharing text and background colors through the sealed parent.
 */
package app.mission.ui

import app.banner.TextUIModel
import app.theme2.ThemedColor

sealed class PromotionBadge(
    open val textColor: ThemedColor,
    open val backgroundColor: ThemedColor
) {
    /**
     * Carries an endAt timestamp instead of a label, unlike Static.
     */
    data class Dynamic(
        val endAt : Long,
        override val textColor : ThemedColor,
        override val backgroundColor : ThemedColor
    ) : PromotionBadge(textColor,backgroundColor)

    data class Static(
        val label : TextUIModel,
        override val textColor : ThemedColor,
        override val backgroundColor : ThemedColor
    ) : PromotionBadge(textColor,backgroundColor)
}
