/*
 * Converts fields of the remote promotion payload into domain values: reward, sales channel,
 * promotion type and perimeters.
 */
package app.promotions

import fr.taltanix.tech.api.melriria.mypromotions.model.MyPromotionRemote
import fr.taltanix.tech.api.melriria.mypromotions.model.PerimeterRemote
import fr.taltanix.tech.api.melriria.mypromotions.model.PlayerPromotionRemote
import mission.criteria.Channel
import mission.criteria.Perimeter
import mission.criteria.PromotionType
import mission.criteria.Reward

/**
 * For currency XTF the value is converted to Int and paired with its scale as a Clover reward. Any
 * other currency gives an ECredit carrying the raw value.
 */
internal fun MyPromotionRemote.toEndowment() = if (promotion.endowment.amount.currency == "XTF") {
    Reward.Clover(promotion.endowment.amount.value.toInt(), promotion.endowment.amount.scale)
} else {
    Reward.ECredit(promotion.endowment.amount.value)
}

/**
 * An unrecognised offer yields null, so callers must handle a promotion with no channel.
 */
internal fun PlayerPromotionRemote.promotionOffer() = when (offer) {
    "FDJ_POS" -> Channel.FDJ_POS
    "FDJ_WEB" -> Channel.FDJ_WEB
    "TOUT_FDJ" -> Channel.FDJ_ALL
    else -> null
}

/**
 * Branch order matters: MISSION and PROMOTION_TAS win even when hasTimeSlots is true. Time slots
 * only turn other types into lucky hours.
 */
internal fun PlayerPromotionRemote.promotionType() = when {
    type == "MISSION" -> PromotionType.MISSION
    type == "PROMOTION_TAS" -> PromotionType.PROMOTION_TAS
    hasTimeSlots -> PromotionType.PROMOTION_LUCKY_HOURS
    else -> PromotionType.PROMOTION
}

/**
 * A null game or group becomes an empty string.
 */
internal fun List<PerimeterRemote>.toPerimeter() = map { Perimeter(game = it.game.orEmpty(), group = it.group.orEmpty()) }
