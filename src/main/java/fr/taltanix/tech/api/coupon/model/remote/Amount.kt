/*
 * Holds one monetary value as a Long paired with a currency string.
 */
package fr.taltanix.tech.api.coupon.model.remote

import androidx.annotation.Keep

@Keep
data class Amount(
    val value: Long,
    val currency: String
)
