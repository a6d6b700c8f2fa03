/*
 * Groups a list of Amount entries as one discount within a promotion.
 */
package fr.taltanix.tech.api.coupon.model.remote

import androidx.annotation.Keep

@Keep
data class Discount(
    val amounts: List<Amount>
)
