/*
 * Serializable request body holding a pack type (written under the key "betPackType"), a draw mask
 * that defaults to 0, and an amount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetMultichancesSpecialsLotoRequest(
    @SerialName("betPackType") val packType: KNBetMultichancesPackType,
    val drawMask: Int = 0,
    val amount: KNAmount,
)
