/*
 * Option holding its unit stake amounts, with one Amount per entry.
 */
package fr.taltanix.tech.api.draw.offer.model.remote

import androidx.annotation.Keep

@Keep
data class OptionRemote(
    val unitStakeAmount: List<Amount>
)
