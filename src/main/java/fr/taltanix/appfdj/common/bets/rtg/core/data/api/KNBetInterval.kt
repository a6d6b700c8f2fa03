/*
 * Serializable range given by nullable from and to strings, both optional in the payload.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetInterval(
    val from: String? = "",
    val to: String? = ""
)
