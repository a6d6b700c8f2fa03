/*
 * Pairs a non-null integer amount with its currency string.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNStakeAmount(
    val value: Int,
    val currency: String
)
