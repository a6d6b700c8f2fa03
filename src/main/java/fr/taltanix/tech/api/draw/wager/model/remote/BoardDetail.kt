/*
 * Lists the amounts for one game option of a board; the option is nullable in this mapping.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BoardDetail(
    @JsonProperty("game_option_id")
    val optionType: GameOptionType?,
    val amounts: List<Amount>,
)
