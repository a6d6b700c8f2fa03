/*
 * Board template that pairs a bet type description string with its unit board count.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BoardTemplatesRemote(
    @JsonProperty("bet_type_description") val betTypeDescription: String,
    @JsonProperty("unit_board_count") val unitBoardCount: Int
)
