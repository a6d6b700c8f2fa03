/*
 * Lists the target platforms as three constants.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class OSRemote {
    /**
     * Each constant is matched in JSON by its lowercase name.
     */
    @JsonProperty("android") ANDROID, @JsonProperty("ios") IOS, @JsonProperty("all") ALL
}
