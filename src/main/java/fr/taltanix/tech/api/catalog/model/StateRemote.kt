package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Énumération des différents états de connexion possibles dans le catalogue
 */
@Keep
enum class StateRemote {
    /**
     * Jackson reads and writes each constant as its lowercase JSON value.
     */
    @JsonProperty("connected") CONNECTED,
    @JsonProperty("disconnected") DISCONNECTED,
    @JsonProperty("all") ALL
}
