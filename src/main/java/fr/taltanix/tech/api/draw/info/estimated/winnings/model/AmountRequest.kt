package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep

/**
 * Only value must be given; currency defaults to EUR and scale to 2.
 */
@Keep // Nous signalons à r8 que cette classe c'est important.
data class AmountRequest(
	val currency: String = "EUR",
	val scale: Int = 2,
	val value: Long,
)
