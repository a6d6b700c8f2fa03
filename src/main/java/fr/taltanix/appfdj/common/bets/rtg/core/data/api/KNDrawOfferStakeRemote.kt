/*
 * Decodes one stake as an amount and its currency; the JSON key value lands in amount as a Long.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAmountCurrencyType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawOfferStakeRemote(
    @SerialName("value") val amount: Long,
    @SerialName("currency") val currency: KNDrawAmountCurrencyType
)
