package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import draw.model.Currency

/**
 * Jackpot Raffle winning board model
 *
 * @property count Number of winning tickets
 * @property amount Amount of a winning ticket
 * @property currency Currency of the amounts
 * @property annuityAmount Annuity amount of a winning board
 * @property annuityPeriod Annuity period
 * @property annuityDuration Duration of the annuity
 */
@Keep
data class JackpotRaffleWinningBoard(
    val count: Int,
    val amount: Long? = null,
    val currency: Currency,
    @JsonProperty("annuity_amount")
    val annuityAmount: Long? = null,
    @JsonProperty("annuity_period")
    val annuityPeriod: String? = null,
    @JsonProperty("annuity_duration")
    val annuityDuration: Int? = null
)
