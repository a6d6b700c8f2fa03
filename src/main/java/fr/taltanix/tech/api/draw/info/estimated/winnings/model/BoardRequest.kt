package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Outgoing board: index and numbers are required, while extra numbers, options and amounts default
 * to null.
 */
@Keep // Nous signalons à r8 que cette classe c'est important.
data class BoardRequest(
    val index: Int,
	val numbers: List<String>,
	@JsonProperty("extra_numbers")
    val extraNumbers: List<String>? = null,
	val options: List<String>? = null,
	@JsonProperty("amounts")
    val amounts: List<AmountRequest>? = null
)
