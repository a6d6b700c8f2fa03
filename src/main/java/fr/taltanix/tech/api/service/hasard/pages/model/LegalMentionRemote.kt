/*
 * Holds one legal mention as bound by Jackson from JSON, with every field optional and null when
 * absent; snake_case keys and the "value" key are renamed through JsonProperty.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.taltanix.tech.api.catalog.model.LegalMentionReferenceEnumRemote

@Keep
data class LegalMentionRemote(
    @JsonProperty("euromillion_text") val euromillionText: List<List<String>>? = null,
    val id: String? = null,
    val jackpot: String? = null,
    val reference: LegalMentionReferenceEnumRemote? = null,
    val text: String? = null,
    @JsonProperty("value") val exponent: String? = null
)
