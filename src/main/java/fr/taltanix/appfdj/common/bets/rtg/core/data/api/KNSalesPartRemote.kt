/*
 * Holds one sales part: a list of stake amounts and a part count received as a string.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNSalesPartRemote(
    val amounts: List<KNDrawOfferStakeRemote>,
    @SerialName("part_count") val partCount: String
)
