package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import draw.model.Currency

/**
 * Share model
 *
 * @property type Type string
 * @property winsetId Id of the winset
 * @property prizeLevels List of prize levels
 */
@Keep
data class Share(
    @JsonProperty("winset_name")
    val type: String,
    @JsonProperty("winset_id")
    val winsetId: Int,
    @JsonProperty("prize_levels")
    val prizeLevels: List<PrizeLevel>
) {

    /**
     * Prize level of a share
     *
     * @property divisionId Id of the prize level
     * @property name Name of the prize level
     * @property boards List of winning boards inside the prize level
     */
    @Keep
    data class PrizeLevel(
        @JsonProperty("division_id")
        val divisionId: Int,
        @JsonProperty("division_name")
        val name: String,
        @JsonProperty("winning_boards")
        val boards: List<WinningBoard>
    ) {

        /**
         * Winning board model
         *
         * @property count Number of winning tickets
         * @property amount Amount of a winning ticket
         * @property annuityAmount Annuity amount of a winning board
         * @property annuityDuration Duration of the annuity
         * @property currency Currency of the amounts
         */
        @Keep
        data class WinningBoard(
            val count: Int,
            val amount: Long?,
            @JsonProperty("annuity_amount")
            val annuityAmount: Long?,
            @JsonProperty("annuity_duration")
            val annuityDuration: Int?,
            val currency: Currency
        )
    }
}
