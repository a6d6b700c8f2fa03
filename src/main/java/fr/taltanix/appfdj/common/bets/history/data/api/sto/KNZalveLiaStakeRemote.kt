/*
 * Serializable stake that pairs an amount with its currency type.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAmountCurrencyType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNZalveLiaStakeRemote(
    @SerialName("value") val amount: Long,
    val currency: KNDrawAmountCurrencyType
)
