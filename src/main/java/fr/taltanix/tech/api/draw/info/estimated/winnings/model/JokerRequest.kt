/*
 * Carries one joker request's type, number, more-or-less flag (JSON key more_or_less) and
 * requested amounts.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JokerRequest(
    val type: String,
    val number: String,
    @JsonProperty("more_or_less")
    val moreOrLess: Boolean,
    val amounts: List<AmountRequest>
)
