package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Current type of board option (Loto or Euromillions)
 */
@Serializable
enum class KNZalveLiaBoardDetailType {
    /**
     * Each option id is its game id from KNZalveLiaGameType plus "-OPT1".
     */
    @SerialName("draw-13-OPT1")
    LOTO_OPTION,

    @SerialName("draw-20-OPT1")
    EUROMILLIONS_OPTION,
}
