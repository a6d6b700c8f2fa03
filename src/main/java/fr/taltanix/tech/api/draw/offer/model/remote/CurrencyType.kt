/*
 * Currencies that an Amount can be expressed in.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class CurrencyType {
    /**
     * JsonProperty fixes each constant's JSON spelling to its own name.
     */
    @JsonProperty("EUR") EUR,
    @JsonProperty("XPF") XPF,
}
