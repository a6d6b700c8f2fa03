/*
 * Creates the timer badges for promotion chips: a dynamic badge carrying an end timestamp for
 * running promotions, and static labelled badges for terminated and to-be-activated ones, each
 * with fixed theme colours. It holds no state.
 */
package app.promotion.mapper

import app.banner.TextUIModel
import app.mission.ui.PromotionBadge
import app.theme2.GameColors
import app.theme2.ThemedColor
import resources.PromotionStrings

class TimerStatusMapper {
    fun toCountdown(endDate: Long) =
        PromotionBadge.Dynamic(
            endDate,
            backgroundColor = ThemedColor(GameColors.toneY0),
            textColor = ThemedColor(GameColors.toneI2, GameColors.toneBigU0),
        )

    /**
     * The boolean only chooses between the tasStatus and nonTasStatus strings; the colours are the
     * same either way.
     */
    fun toTasStatus(isPromotionTas: Boolean) =
        PromotionBadge.Static(
            label = TextUIModel.Res.FormattedRes(if (isPromotionTas) PromotionStrings.tasStatus else PromotionStrings.nonTasStatus),
            backgroundColor = ThemedColor(GameColors.toneK),
            textColor = ThemedColor(GameColors.toneI, GameColors.toneC0),
        )

    fun toToBeActivatedStatus() =
        PromotionBadge.Static(
            label = TextUIModel.Res.FormattedRes(
                PromotionStrings.toBeActivated
            ),
            backgroundColor = ThemedColor(GameColors.toneQ),
            textColor = ThemedColor(GameColors.toneE, GameColors.toneH),
        )

}
