/*
 * Serializable wrapper holding a list of KNZalveLia entries alongside an integer totalCount.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
data class KNZalveLiaWrapper(
    val drawAnnualizations: List<KNZalveLia>,
    val totalCount: Int
)
