/*
 * Serializable selection that pairs a selection type with its picked numbers, which are kept as
 * strings.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNZalveLiaSelection(
    val type: KNZalveLiaSelectionType,
    @SerialName("marks") val numbers: List<String>
)
