/*
 * Holds a Euromillions subscription request body: grids, a week draw mask and an amount.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * The private properties are still encoded, with their names as the field names.
 */
@Serializable
data class KNBetSubscriptionEuromillionsRequest(
    private val grids:        List<KNBetGridEuromillionsRequest>,
    private val weekDrawMask: Int,
    private val amount:       KNAmount,
)
