/*
 * Reads the EUR amount of only the first discount, else returns 0.
 */
package drawgame.coupon

import fr.taltanix.tech.api.coupon.model.remote.Discount

fun List<Discount>.extractEurAmount(): Long {
    val discount = firstOrNull()
    val amount = discount?.amounts?.firstOrNull{ it.currency == "EUR" }
    return amount?.value ?: 0
}
