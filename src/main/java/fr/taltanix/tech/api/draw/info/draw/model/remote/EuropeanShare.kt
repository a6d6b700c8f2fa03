/*
 * Holds prize level counts for one winset; type reads the winset_name key, and each PrizeLevel
 * pairs a division name with its count.
 */
package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class EuropeanShare(
    @JsonProperty("winset_name")
    val type: String,
    @JsonProperty("prize_levels")
    val prizeLevels: List<PrizeLevel>,
) {

    @Keep
    data class PrizeLevel(
        @JsonProperty("division_name")
        val name: String,
        val count: Int,
    )
}
