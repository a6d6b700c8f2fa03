/*
 * Board of a wager read from JSON: its selections, bet count, stakes, per-option details and
 * per-draw winnings.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Board(
    val selections: List<Selection>,
    @JsonProperty("single_bet_count") val betCount: Int,
    val capped: Boolean?,
    @JsonProperty("stake_amounts") val stakeAmounts: List<Amount>,
    val details: List<BoardDetail>,
    val winnings: List<DrawWinning>,
)
