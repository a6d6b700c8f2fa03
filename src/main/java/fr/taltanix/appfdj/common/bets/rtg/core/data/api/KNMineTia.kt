/*
 * Serializable bet result that merges two JSON code fields into one code and derives a key for
 * grouping entries by draw.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNMineTia(
    @SerialName("gameCode")
    private val _code: String? = null,
    @SerialName("code")
    private val _gameCode: String? = null,
    val drawDate: String? = null,
    val result: String? = null,
    val wonAmount: KNAmount? = null,
    val jokerPlus : List<KNBetCode>? = null,
    val drawNumber : String? = null
) {
    /**
     * Takes JSON "gameCode" first and falls back to JSON "code".
     */
    val code: String? get() = _code ?: _gameCode

    /**
     * Nulls become empty, so drawNumber "12" with no date gives "__12".
     */
    val groupBy  get() = "${drawDate ?: ""}__${drawNumber ?: ""}"
}
