package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing melriRia falls back to MelriRiaConfigRemote() rather than null.
 */
@Keep
data class ServicesConfigRemote(
    @JsonProperty("melriRia") val melriRia: MelriRiaConfigRemote = MelriRiaConfigRemote()
)
