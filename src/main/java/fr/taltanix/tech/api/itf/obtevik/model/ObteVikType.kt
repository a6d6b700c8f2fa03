/*
 * Two jackpot kinds; Jackson matches each to its JSON string, not the constant name.
 */
package fr.taltanix.tech.api.itf.obtevik.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class ObteVikType {
    @JsonProperty("transnationalJackpot2023")
    PROGRESSIVE,

    @JsonProperty("fdjFixedSuperJackpot2023")
    FIXED
}
