/*
 * Pairs a currency string with a Long value, both non-null.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class AmountRemote(
    val currency: String,
    val value: Long
)
