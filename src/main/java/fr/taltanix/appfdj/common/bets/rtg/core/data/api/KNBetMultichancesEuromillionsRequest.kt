/*
 * Request body for a multi-chance bet, pairing a pack type and a list of integer draw masks with
 * an amount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pack type is written and read under the serial name betPackType, while drawMasks and amount
 * keep their property names.
 */
@Serializable
data class KNBetMultichancesEuromillionsRequest(
    @SerialName("betPackType") val packType: KNBetMultichancesPackType,
    val drawMasks: List<Int>,
    val amount: KNAmount
)
