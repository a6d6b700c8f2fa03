/*
 * Two section kinds, each matched to its lowercase JSON string.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class SectionTypeRemote {
    @JsonProperty("simple") SIMPLE,
    @JsonProperty("playscan") PLAYSCAN
}
