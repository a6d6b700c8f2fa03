/*
 * Enumerates the selection kinds; each constant is read from and written as the label in its
 * SerialName, not its Kotlin name.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNZalveLiaSelectionType {
    @SerialName("numeros principaux")
    MAIN_NUMBERS,
    @SerialName("numero dream")
    DREAM_NUMBERS,
    @SerialName("numero chance")
    CHANCE_NUMBERS,
    @SerialName("etoile")
    STAR_NUMBERS
}
