/*
 * Serializable internal request carrying one required exsCode string, with no default.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
internal data class KNBetGamificationRequest(
    val exsCode: String
)
