/*
 * Maps each wire game identifier, a "draw-" string, to an enum constant during JSON serialization
 * and deserialization.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class SelmeFenGameType {
    @JsonProperty("draw-11")
    JOKER_PLUS,

    @JsonProperty("draw-13")
    LOTO,

    @JsonProperty("draw-14")
    SUPER_LOTO,

    @JsonProperty("draw-15")
    GRAND_LOTO,

    @JsonProperty("draw-20")
    EUML,

    @JsonProperty("draw-25")
    CRESCENDO,

    @JsonProperty("draw-26")
    KENO,
    /**
     * KENO_2025 has its own wire code, separate from KENO's draw-26, so the two never share a
     * constant.
     */
    @JsonProperty("draw-28") KENO_2025,

    @JsonProperty("draw-30")
    MY_MILLION,

    @JsonProperty("draw-32")
    AMIGO,

    @JsonProperty("draw-35")
    EDMS,
}
