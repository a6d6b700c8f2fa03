/*
 * Pairs a pack's external id with its part count; absent fields decode as zero.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetMultichancesPackType(
    val externalId: Int = 0,
    val numberOfParts: Int = 0
)
