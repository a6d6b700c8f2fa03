/*
 * Holds the Amount list returned for a single my-millions entry.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep

@Keep
data class MyMillionResponse(
    val amounts: List<Amount>
)
