/*
 * Pairs a mention text with optional amountMin and amountMax bounds, which default to null, while
 * mention defaults to an empty string.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AnnounceJackpotAmountMentionRemote(
    @JsonProperty("amountMin")
    val amountMin: Int? = null,
    @JsonProperty("amountMax")
    val amountMax: Int? = null,
    @JsonProperty("mention")
    val mention: String = ""
)
