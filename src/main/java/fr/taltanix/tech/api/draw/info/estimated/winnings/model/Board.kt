package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only index is required; the number, option and amount lists may be null.
 */
@Keep // Nous signalons à r8 que cette classe c'est important.
data class Board(

    val amounts: List<Amount>? = null,

    @JsonProperty("extra_numbers")
	val extraNumbers: List<String>?,

    val index: Int,

	val numbers: List<String>?,

	val options: List<Option>?,

)
