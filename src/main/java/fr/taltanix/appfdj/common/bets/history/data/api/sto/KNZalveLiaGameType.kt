/*
 * Decodes serialized draw game id strings into game constants.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Current type of game
 */
@Serializable
enum class KNZalveLiaGameType {
    @SerialName("draw-13")
    LOTO,

    @SerialName("draw-20")
    EUROMILLIONS,

    /**
     * No option constant in KNZalveLiaBoardDetailType corresponds to this game.
     */
    @SerialName("draw-35")
    EURODREAMS,
}
