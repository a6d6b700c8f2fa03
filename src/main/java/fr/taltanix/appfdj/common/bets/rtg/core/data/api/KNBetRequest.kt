/*
 * Describes a bet request for kotlinx serialization, with every field nullable and set to null by
 * default.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, properties still equal to their null default are left out of
 * the encoded output.
 */
@Serializable
data class KNBetRequest(
    val amount: KNAmount? = null,
    val drawMasks: List<Int>? = null,
    val grids: List<KNBetGrid>? = null,
    val jokerPlus: List<KNBetJokerPlus>? = null,
    val betPackType: KNBetMultichancesPackType? = null
)
