/*
 * Holds a subscription's amount, id and bets as private serialized properties, with each JSON key
 * set by SerialName.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key gives subscriptionId 0 and an empty bets list, but an explicit JSON null still
 * decodes to null.
 */
@Serializable
data class KNBetSubscription(
    @SerialName("amount")
    private val _amount: KNAmount? = null,
    @SerialName("subscriptionId")
    private val _subscriptionId: Int? = 0,
    @SerialName("bets")
    private val _bets: List<KNBet>? = emptyList()
)
