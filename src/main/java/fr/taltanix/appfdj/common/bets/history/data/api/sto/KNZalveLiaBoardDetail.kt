package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A board option and stakes STO
 * @param optionType the option type of the board (Loto / Euromillions), optional
 * @param amounts the selected stakes for this board
 */
@Serializable
data class KNZalveLiaBoardDetail(
    @SerialName("game_option_id")
    val optionType: KNZalveLiaBoardDetailType? = null,
    val amounts: List<KNZalveLiaStakeRemote>,
)
