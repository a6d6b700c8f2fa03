package fr.taltanix.appfdj.common.bets.bingo.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents a bingo bet with its payment identifier and prize.
 *
 * @property payid Identifier of the bet payment, if assigned.
 * @property prize The prize associated with the bet.
 */
@Parcelize
@Serializable
data class KNBingoBet(
    var payid: String? = null,
    var prize: KNBingoPrizes? = KNBingoPrizes(),
) : AndroidParcel
