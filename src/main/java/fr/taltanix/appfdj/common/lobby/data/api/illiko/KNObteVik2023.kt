/*
 * Serializable pairing of a required jackpot external id with an optional amount, which is stored
 * under the serial name balance.
 */
package fr.taltanix.appfdj.common.lobby.data.api.illiko

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNObteVik2023(
    val jackpotExternalId: String,
    @SerialName("balance")
    val amount: KNAmount? = null
)
