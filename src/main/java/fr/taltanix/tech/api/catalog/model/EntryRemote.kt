/*
 * Holds one catalog entry bound from JSON; only tag may be null, and nothing has a default, so
 * code must supply the other eight values.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON key "redirect" fills redirection and "name" fills trackingName, so those properties can be
 * renamed without changing the keys.
 */
@Keep
data class EntryRemote(
    @JsonProperty("icon")
    val icon: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("uri")
    val uri: String,

    @JsonProperty("type")
    val type: SectionTypeRemote,

    @JsonProperty("state")
    val state: StateRemote,

    @JsonProperty("os")
    val os: OSRemote,

    @JsonProperty("redirect")
    val redirection: RedirectionTypeRemote,

    @JsonProperty("name")
    val trackingName: String,

    @JsonProperty("tag")
    val tag: String?
)
