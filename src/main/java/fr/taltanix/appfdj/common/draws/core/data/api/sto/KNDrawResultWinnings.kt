/*
 * Serializable pair of a winning type and the numbers drawn for it.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
data class KNDrawResultWinnings (
    val type : KNDrawResultWinningRemote,
    val numbers : List<String>
)
