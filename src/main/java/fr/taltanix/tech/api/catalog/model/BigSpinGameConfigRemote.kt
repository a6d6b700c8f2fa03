/*
 * Maps the snake_case keys game_code and offer_code, plus replayVideoUrl, onto camelCase fields,
 * each defaulting to an empty string.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BigSpinGameConfigRemote(
    @JsonProperty("game_code")      val gameCode: String = "",
    @JsonProperty("offer_code")     val offerCode: String = "",
    @JsonProperty("replayVideoUrl") val replayVideoUrl: String = "",
)
