/*
 * Holds the Amount list returned for a single raffle entry.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep

@Keep
data class RaffleResponse(
    val amounts: List<Amount>
)
