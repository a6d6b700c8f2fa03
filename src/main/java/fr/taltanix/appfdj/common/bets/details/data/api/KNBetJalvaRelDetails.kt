/*
 * Serializable bet details held as nullable strings that default to null; code is read from the
 * JSON key gameName and grids from details.
 */
package fr.taltanix.appfdj.common.bets.details.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBetJalvaRelDetails(
    @SerialName("gameName")
    val code: String? = null,
    val modes:String? = null,
    @SerialName("details")
    val grids:String? = null,
    val stakes:String? = null,
    val multipliers:String? = null,
)
