/*
 * Stake amount holding only a Long value, with no currency field.
 */
package fr.taltanix.tech.api.usr.gamehistory.model

import androidx.annotation.Keep

@Keep
data class AmountStakeRemote(
    val value: Long,
)
