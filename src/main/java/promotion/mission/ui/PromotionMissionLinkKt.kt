/*
 * Only Promotion items with a countdown count as having a link; every other item returns false.
 */
package promotion.mission.ui

import app.mission.ui.PromotionItem

fun PromotionItem.hasLink(): Boolean =
    when (this) {
        is PromotionItem.Promotion -> countdownUIModel != null
        else -> false
    }
