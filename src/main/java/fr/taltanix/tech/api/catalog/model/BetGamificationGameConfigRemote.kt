/*
 * Carries gameCode and offerCode, read from the snake_case keys game_code and offer_code, plus
 * maxElements, which is kept as a string rather than a number.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BetGamificationGameConfigRemote(
    @JsonProperty("game_code")
    val gameCode: String = "",
    @JsonProperty("offer_code")
    val offerCode: String = "",
    @JsonProperty("maxElements")
    val maxElements: String = ""
)
