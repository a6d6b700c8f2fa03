/*
 * Builds two analytics properties for a coupon: the game slug joined to the amount formatted with
 * a dot separator, and the QR code id.
 */
package bralevo

import analytics2.LotteryGame
import analytics2.getSlug
import app.util5.formatDecimal

class CouponPropertiesMapper {
    fun buildCouponProperties(amount: Long, gameType: LotteryGame, id: String): Map<String, String> =
        mapOf(
            "coupons_reduction" to "${gameType.getSlug()}_${amount.formatDecimal(true, separator = '.')}",
            "qr_code_id" to id
        )
}
