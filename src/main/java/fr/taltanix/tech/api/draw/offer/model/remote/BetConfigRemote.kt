/*
 * Betting configuration for a draw game: allowed week and day counts, stake amounts, bet types,
 * maximum counts, options and planifications, mostly read from snake_case JSON keys.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * weekCounts and dayCounts may be null, and planifications falls back to an empty list when it is
 * not passed in.
 */
@Keep
data class BetConfigRemote(
    @JsonProperty("week_counts") val weekCounts: List<Int>?,
    @JsonProperty("day_counts") val dayCounts: List<Int>?,
    @JsonProperty("stake_amounts") val stake: List<Amount>,
    @JsonProperty("bet_types") val betTypes: List<BetType>,
    @JsonProperty("max_day_counts") val maxDayCounts: List<Int>,
    @JsonProperty("max_main_numbers_count") val maxMainNumbersCount: Int,
    @JsonProperty("options") val options: List<OptionRemote>,
    @JsonProperty("planifications") val planifications: List<PlanificationRemote> = emptyList()
)
