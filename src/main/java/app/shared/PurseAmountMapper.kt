package app.shared

import lottery.format.CentsFormatter
import user.User

/**
 * Text of the player's purse: the wallet amount in euros, e.g. 1250 cents gives "12,50 €". A
 * missing user, wallet or amount gives an empty text.
 */
object PurseAmountMapper {

    fun map(user: User?): String =
        user?.wallet?.amount?.let { "${CentsFormatter.formatCentsWithDecimals(it)} €" }.orEmpty()
}
