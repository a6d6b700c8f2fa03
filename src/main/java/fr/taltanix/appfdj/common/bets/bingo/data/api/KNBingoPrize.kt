/*
 * Holds one bingo prize entry decoded from JSON, which Parcelize makes parcelable.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings, while explicit JSON nulls stay null.
 */
@Serializable
@Parcelize
data class KNBingoPrize(
    @SerialName("type") val type: String? = "",
    @SerialName("wa") val wa: String? = "",
    @SerialName("d") val d: String? = "",
) : AndroidParcel
