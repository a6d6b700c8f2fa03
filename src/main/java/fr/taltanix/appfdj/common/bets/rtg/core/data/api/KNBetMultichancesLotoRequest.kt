/*
 * Has the same three fields as the Euromillions request, so both produce the same serialized
 * shape.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name betPackType replaces packType, so the serialized key differs from the Kotlin
 * property.
 */
@Serializable
data class KNBetMultichancesLotoRequest(
    @SerialName("betPackType") val packType: KNBetMultichancesPackType,
    val drawMasks: List<Int>,
    val amount: KNAmount
)
