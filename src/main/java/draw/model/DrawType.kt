/*
 * Draw kinds that Jackson maps to and from the JSON name on each constant's annotation, so the
 * Kotlin constant names never appear in the payload.
 */
package draw.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class DrawType {
    @JsonProperty("draw-11")
    JOKER_PLUS,
    @JsonProperty("draw-13")
    LOTO,
    @JsonProperty("draw-14")
    SUPER_LOTO,
    @JsonProperty("draw-15")
    GRAND_LOTO,
    @JsonProperty("draw-20")
    EUROMILLIONS,
    @JsonProperty("draw-25")
    CRESCENDO,
    @JsonProperty("draw-26")
    KENO,
    @JsonProperty("draw-28")
    KENO_2025,
    @JsonProperty("draw-30")
    MY_MILLION,
    @JsonProperty("draw-32")
    AMIGO,
    @JsonProperty("draw-35")
    EDMS
}
