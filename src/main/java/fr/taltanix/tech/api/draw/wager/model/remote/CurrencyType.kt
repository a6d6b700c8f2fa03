/*
 * Currency enum whose JSON names are set explicitly through @JsonProperty, matching the constant
 * names.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
enum class CurrencyType {
    @JsonProperty("EUR") EUR,
    @JsonProperty("XPF") XPF,
}
