/*
 * Profit amount: a non-null Long value plus a nullable currency string.
 */
package fr.taltanix.tech.api.usr.gamehistory.model

import androidx.annotation.Keep

@Keep
data class AmountProfitRemote(
    val value: Long,
    val currency: String?
)
