/*
 * Serializable body for one Loto bet grid; specials serialize as additionalNumbers and option as
 * secondDraw.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to an empty list or false.
 */
@Serializable
data class KNBetGridLotoRequest(
    val numbers: List<Int>? = listOf(),
    @SerialName("additionalNumbers")
    val specials: List<Int>? = listOf(),
    @SerialName("secondDraw")
    val option: Boolean? = false,
    val generated: Boolean? = false
)
