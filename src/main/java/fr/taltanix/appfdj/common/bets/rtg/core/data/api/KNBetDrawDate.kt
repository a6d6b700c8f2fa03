/*
 * Serializable draw mask and date string, both null unless present in the input.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetDrawDate(
    val drawMask: Int? = null,
    private val date: String? = null
)
