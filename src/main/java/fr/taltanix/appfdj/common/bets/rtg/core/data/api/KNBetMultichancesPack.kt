/*
 * Holds one multichance bet pack as decoded by kotlinx.serialization; defaults let absent fields
 * decode as zero or empty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNMultichancesAmount
import kotlinx.serialization.Serializable

/**
 * Private properties still take part in serialization and equality, but outside code can read only
 * the grids and totals.
 */
@Serializable
data class KNBetMultichancesPack(
    private val externalId: Int = 0,
    private val name: String = "",
    private val gameCode: String = "",
    private val description: String = "",
    private val partAmount: KNMultichancesAmount = KNMultichancesAmount(),
    val gridsDescription: List<KNBetMultichancesGridsPart> = emptyList(),
    val totalBoards: Int = 0,
    val totalParts: Int = 0,
    private val partsForSale: List<Int> = emptyList()
)
