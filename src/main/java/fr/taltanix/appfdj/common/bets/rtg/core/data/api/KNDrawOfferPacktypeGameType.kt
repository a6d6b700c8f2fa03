/*
 * Maps the JSON game identifier strings onto four draw game constants; decoding matches each
 * SerialName text exactly.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawOfferPacktypeGameType {
    @SerialName("draw-13")
    LOTO,

    @SerialName("draw-14")
    SUPER_LOTO,

    @SerialName("draw-15")
    GRAND_LOTO,

    @SerialName("draw-20")
    EUROMILLIONS,
}
