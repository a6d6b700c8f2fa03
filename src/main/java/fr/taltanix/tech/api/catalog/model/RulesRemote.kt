/*
 * Holds fifteen optional text values, each read from the JSON key named in its annotation. Any key
 * missing from the payload leaves that value null, so readers must null-check each one.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RulesRemote(
    @JsonProperty("gameAddiction") val gameAddiction: String? = null,
    @JsonProperty("anj") val anj: String? = null,
    @JsonProperty("arjel") val arjel: String? = null,
    @JsonProperty("abo") val abo: String? = null,
    @JsonProperty("fdj") val fdj: String? = null,
    @JsonProperty("loto") val loto: String? = null,
    @JsonProperty("euromillions") val euromillions: String? = null,
    @JsonProperty("eurodreams") val eurodreams: String? = null,
    @JsonProperty("joker") val joker: String? = null,
    @JsonProperty("keno") val keno: String? = null,
    @JsonProperty("crescendo") val crescendo: String? = null,
    @JsonProperty("amigo") val amigo: String? = null,
    @JsonProperty("bingo") val bingo: String? = null,
    @JsonProperty("qod") val qod: String? = null,
    @JsonProperty("qvgdm") val qvgdm: String? = null
)
