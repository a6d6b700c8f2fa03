/*
 * Holds seven optional service strings, each null when not supplied.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key superJackpot2023 is bound to the property obteVik2023, so Kotlin code must use that
 * property name, not the key.
 */
@Keep
data class IllikoServicesRemote(
    @JsonProperty("play") val play: String? = null,
    @JsonProperty("obteVik") val obteVik: String? = null,
    @JsonProperty("superJackpot2023") val obteVik2023: String? = null,
    @JsonProperty("lobbyGrattage") val lobbyGrattage: String? = null,
    @JsonProperty("lobbyExcluWeb") val lobbyExcluWeb: String? = null,
    @JsonProperty("gamificationIF") val gamificationIF: String? = null,
    @JsonProperty("jackpotMineTia") val jackpotMineTia: String? = null
)
