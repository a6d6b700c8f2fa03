/*
 * Remote money value: a Long quantity tagged with its CurrencyType.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep

@Keep
data class Amount(
    val value: Long,
    val currency: CurrencyType,
)
