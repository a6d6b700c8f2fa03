/*
 * Lists the games an announcement can refer to, each decoded from an external identifier string.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawAnnounceGameType {
    /**
     * In JSON each constant is matched by its SerialName string, not by its Kotlin name.
     */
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
    @SerialName("draw-30")
    MY_MILLION,
    @SerialName("draw-32")
    AMIGO,
    @SerialName("draw-35")
    EURODREAMS,
}
