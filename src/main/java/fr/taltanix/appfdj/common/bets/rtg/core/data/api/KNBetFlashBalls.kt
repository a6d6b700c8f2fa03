/*
 * Typed set of ball marks for a flash bet, both serializable and parcelable.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The numbers are kept as strings from the JSON key marks, while type keeps its own name.
 */
@Parcelize
@Serializable
data class KNBetFlashBalls(
    val type: String,
    @SerialName("marks")
    val numbers: List<String>,
) : AndroidParcel
