/*
 * Currency values that Jackson reads and writes as the JSON string on each constant.
 */
package draw.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class Currency {
    @JsonProperty("EUR")
    EUR,
    @JsonProperty("XPF")
    XPF
}
