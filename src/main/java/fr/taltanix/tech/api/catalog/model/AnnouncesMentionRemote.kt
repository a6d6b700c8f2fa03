/*
 * Describes one mention read from JSON: value and text default to empty strings, while
 * obteVikText, the jackpot list (read from the jackpotAmount key, not jackpot) and reference stay
 * null unless set.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AnnouncesMentionRemote(
    @JsonProperty("value")
    val value: String = "",
    @JsonProperty("text")
    val text: String = "",
    @JsonProperty("obteVikText")
    val obteVikText: String? = null,
    @JsonProperty("jackpotAmount")
    val jackpot: List<AnnounceJackpotAmountMentionRemote>? = null,
    @JsonProperty("reference")
    val reference: LegalMentionReferenceEnumRemote? = null
)
