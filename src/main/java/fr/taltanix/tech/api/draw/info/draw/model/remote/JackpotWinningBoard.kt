package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import draw.model.Currency

/**
 * Jackpot Winning board model
 *
 * @property amount Amount of a winning ticket
 * @property currency Currency of the amounts
 * @property annuityAmount Annuity amount of the board
 */
@Keep
data class JackpotWinningBoard(
    @JsonProperty("value")
    val amount: Long? = null,
    val currency: Currency,
    @JsonProperty("annuity_value")
    val annuityAmount: Long? = null
)
