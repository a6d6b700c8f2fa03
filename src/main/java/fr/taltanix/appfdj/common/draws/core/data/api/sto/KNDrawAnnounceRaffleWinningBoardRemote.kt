/*
 * Holds one raffle prize tier: the number of prizes, their amount when sent, and the currency.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
data class KNDrawAnnounceRaffleWinningBoardRemote(
    val count: Int,
    val amount: Long? = null,
    val currency: KNDrawAmountCurrencyType
)
