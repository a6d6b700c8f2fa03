package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

/**
 * KNBetDrawList
 *
 * Models the list of draws
 */
@Serializable
data class KNBetDrawList (
    /** Date of the draw */
    val drawDate: String? = "",
)
