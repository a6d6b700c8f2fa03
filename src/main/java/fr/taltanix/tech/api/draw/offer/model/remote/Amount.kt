/*
 * Money value held as a Long together with its currency.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep

@Keep
data class Amount(
    val value: Long,
    val currency: CurrencyType
)
