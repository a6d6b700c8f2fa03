/*
 * Holds an amount as a Long value paired with a currency string.
 */
package fr.taltanix.tech.api.itf.obtevik.model

import androidx.annotation.Keep

@Keep
data class Amount(
    val value: Long,
    val currency: String,
)
