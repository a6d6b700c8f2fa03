/*
 * Holds the Amount list returned for a single joker entry.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep

@Keep
data class JokerResponse(
    val amounts: List<Amount>
)
