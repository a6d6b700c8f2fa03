/*
 * Holds a serializable bet with a required game name and revision, optional boards, draws and
 * duration, and add-on wagers nested as the same type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa

import kotlinx.serialization.Serializable

/**
 * Every field but gameName and revision defaults to null, so decoding accepts input that leaves
 * those fields out.
 */
@Serializable
data class KNBetESA(
    val gameName: String,
    val duration: Int? = null,
    val drawNames: List<String>? = null,
    val boards: List<KNBetBoard>? = null,
    val addonWagers: List<KNBetESA>? = null,
    val velsaza: Boolean? = null,
    val revision: String,
    val includeWagerDetails: Boolean? = null,
    val syndicateId: String? = null,
    val syndicatePartsPerWager: Int? = null,
    val includeUuid :Boolean? = null
)
