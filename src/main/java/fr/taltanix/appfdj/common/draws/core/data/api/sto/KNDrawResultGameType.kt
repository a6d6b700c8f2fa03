/*
 * Maps the API's "draw-NN" game identifiers onto five games when decoding; the generated enum
 * serializer rejects any other identifier.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawResultGameType {
    @SerialName("draw-13")
    LOTO,

    @SerialName("draw-14")
    SUPER_LOTO,

    @SerialName("draw-15")
    GRAND_LOTO,

    @SerialName("draw-20")
    EUROMILLIONS,

    @SerialName("draw-26")
    KENO,
}
