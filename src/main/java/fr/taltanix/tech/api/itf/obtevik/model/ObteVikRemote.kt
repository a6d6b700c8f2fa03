/*
 * Jackson model pairing a jackpot type with a balance that defaults to null.
 */
package fr.taltanix.tech.api.itf.obtevik.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ObteVikRemote(
    val jackpotExternalId: ObteVikType,
    @JsonProperty("balance") val amount: Amount? = null,
)
