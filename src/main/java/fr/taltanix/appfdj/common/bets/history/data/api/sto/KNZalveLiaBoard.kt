package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Draw velsaza board STO
 * @param singleBetCount the number of bet for the board
 * @param selections the draw and numbers selected for this board
 * @param details the selected bet amount and option
 */
@Serializable
data class KNZalveLiaBoard(
    @SerialName("single_bet_count")
    val singleBetCount: Int? = null,
    val selections: List<KNZalveLiaSelection>,
    val details: List<KNZalveLiaBoardDetail>,
)
