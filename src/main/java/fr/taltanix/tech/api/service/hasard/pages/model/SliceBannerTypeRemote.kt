/*
 * Jackson enum for banner types that maps lowercase or hyphenated JSON values to constants.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class SliceBannerTypeRemote {
    @JsonProperty("free")
    FREE,
    /**
     * The JSON value is plural "games", while the constant is singular.
     */
    @JsonProperty("games")
    GAME,
    @JsonProperty("generic-offer")
    GENERIC_OFFER,
    @JsonProperty("tas-offer")
    TAS_OFFER,
}
