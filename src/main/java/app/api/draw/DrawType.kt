/*
 * Enumerates the draw types, each bound by Jackson to its own JSON string.
 */
package app.api.draw

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Enumération des tirages
 */
enum class DrawType {
    /**
     * Serialized and read as this string, not as the constant name.
     */
    @JsonProperty("draw-13")
    LOTO,

    @JsonProperty("draw-14")
    SUPER_LOTO,

    @JsonProperty("draw-15")
    GRAND_LOTO,

    @JsonProperty("draw-20")
    EUROMILLIONS,

    @JsonProperty("draw-26")
    KENO,

    @JsonProperty("draw-32")
    AMIGO,

    @JsonProperty("draw-35")
    EDMS;
}
