/*
 * Holds one record read by Jackson, mapping each upper-case JSON key to an optional string field
 * that stays null when absent.
 */
package fr.taltanix.apps.maitre.myspace.selling.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Geolocation(

    @JsonProperty("ID")
    var id: String? = null,

    @JsonProperty("CX")
    var cx: String? = null,

    @JsonProperty("CY")
    var cy: String? = null,

    @JsonProperty("TERMINAL")
    var terminal: String? = null,

    @JsonProperty("ENSEIGNE")
    var enseigne: String? = null,

    @JsonProperty("ADRESSE")
    var adresse: String? = null,

    @JsonProperty("VILLE")
    var ville: String? = null,

    @JsonProperty("FERME")
    var ferme: String? = null

)
