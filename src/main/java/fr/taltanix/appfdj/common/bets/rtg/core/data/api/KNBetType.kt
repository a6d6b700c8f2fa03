/*
 * Serializable bet-type counts mapped to snake_case keys through SerialName; only
 * secondaryNumbersCount is optional and falls back to 0 when absent.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetType(
    @SerialName("main_numbers_count")
    val mainNumbersCount: Int,
    @SerialName("secondary_numbers_count")
    val secondaryNumbersCount: Int = 0,
    @SerialName("single_bet_count")
    val singleBetCount: Int
)
