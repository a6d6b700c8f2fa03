/*
 * One bet type, giving how many main and secondary numbers are picked and how many single bets it
 * counts as.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BetType(
    @JsonProperty("main_numbers_count") val mainNumbersCount: Int,
    @JsonProperty("secondary_numbers_count") val secondaryNumbersCount: Int,
    @JsonProperty("single_bet_count") val singleBetCount: Int
)
