/*
 * Holds one mention read from JSON as value, text and type strings, each empty by default.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class EdmsMentionRemote(
    @JsonProperty("value")
    val value: String = "",

    @JsonProperty("text")
    val text: String = "",

    @JsonProperty("type")
    val type: String = ""
)
