/*
 * Picks the perimeter label for a promotion's sales channel, or null when no label applies.
 */
package app.promotion.mapper

import app.banner.TextUIModel
import eligibility.isChallenge
import eligibility.isTerminated
import mission.criteria.Channel
import mission.criteria.Promotion
import resources.PromotionStrings

class PerimeterMapper {

    fun mapPerimeter(promotion: Promotion): TextUIModel? {
        // Only a challenge that is also terminated loses its label; a terminated non-challenge
        // still gets one, and a null channel yields null.
        return if (!promotion.isChallenge() || !promotion.isTerminated())
            promotion.channel?.let { channel ->
                when (channel) {
                    Channel.FDJ_POS -> TextUIModel.Res.FormattedRes(
                        PromotionStrings.perimeterPointOfSale
                    )

                    Channel.FDJ_WEB ->
                        TextUIModel.Res.FormattedRes(
                            PromotionStrings.perimeterWeb
                        )

                    // This channel value gets no perimeter label.
                    Channel.FDJ_ALL -> null
                }
            }
        else null
    }
}
