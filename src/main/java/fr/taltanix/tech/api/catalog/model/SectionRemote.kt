/*
 * Groups a title, a state, OS data and a list of entries. Unlike its sibling models, no field has
 * a default or a nullable type.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SectionRemote(
    @JsonProperty("title") val title: String,
    @JsonProperty("state") val state: StateRemote,
    @JsonProperty("os") val os: OSRemote,
    @JsonProperty("entries") val entries: List<EntryRemote>
)
