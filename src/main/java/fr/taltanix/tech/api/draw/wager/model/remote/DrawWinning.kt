/*
 * Winnings for one draw of a board: the draw id, division, winset and amounts.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DrawWinning(
    @JsonProperty("draw_id")
    val drawId: String,
    val division: Int,
    val winset: Int,
    val amounts: List<Amount>,
)
