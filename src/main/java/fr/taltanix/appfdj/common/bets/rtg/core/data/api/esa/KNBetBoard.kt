/*
 * Holds one bet board for kotlinx.serialization; every property is nullable with a null default,
 * so fields missing from the input decode as null, and options nest KNBetBoardOption entries.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa

import kotlinx.serialization.Serializable

@Serializable
data class KNBetBoard (
    val betType: String? = null,
    val quickpick: Boolean? = null,
    val multiplier: Boolean? = null,
    val selections: List<String>? = null,
    val primarySelections: List<String>? = null,
    val secondarySelections: List<String>? = null,
    val stake: Int? = null,
    val addonPlayed: Boolean? = null,
    val options: List<KNBetBoardOption>? = null,
)
