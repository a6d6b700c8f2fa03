/*
 * Addon game enum; constants decode from game_external_id strings "draw-11" and "draw-30", not
 * their names.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNZalveLiaAddonType {
    @SerialName("draw-11")
    JOKER_PLUS,
    @SerialName("draw-30")
    MY_MILLION
}
