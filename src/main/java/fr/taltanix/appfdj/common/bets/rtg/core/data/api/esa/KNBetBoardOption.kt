/*
 * Holds one board option's id, which has no default, so decoding requires it.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa

import kotlinx.serialization.Serializable

@Serializable
data class KNBetBoardOption (
    val id: String
)
