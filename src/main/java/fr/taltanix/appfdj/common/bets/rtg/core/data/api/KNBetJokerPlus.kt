/*
 * Serializable holder of an optional plusMinus flag and stake, each defaulting to null when
 * absent.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
class KNBetJokerPlus(
    val plusMinus: Boolean? = null,
    val stake: KNStake? = null,
)
