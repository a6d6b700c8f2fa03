/*
 * Holds config values parsed by Jackson; any key absent from the JSON falls back to an empty list
 * or zero.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class GameIllikoConfigRemote(
    @JsonProperty("offer_code") val offerCode: List<String> = emptyList(),
    @JsonProperty("obteVikDefaultValue") val obteVikDefaultValue: Long = 0L,
    @JsonProperty("obteVikRefreshFrequency") val obteVikRefreshFrequencyMs: Int = 0
)
