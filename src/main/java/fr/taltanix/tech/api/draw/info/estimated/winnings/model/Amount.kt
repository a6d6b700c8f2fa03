package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import draw.model.Currency

/**
 * Only currency is required; value and the annuity fields may be absent from a response.
 */
@Keep // Nous signalons à r8 que cette classe c'est important.
data class Amount(
	@JsonProperty("annuity_amount") val annuityAmount: Long? = null,
	@JsonProperty("annuity_duration") val annuityDuration: Int? = null,
	val value: Long? = null,
	val currency: Currency
)
