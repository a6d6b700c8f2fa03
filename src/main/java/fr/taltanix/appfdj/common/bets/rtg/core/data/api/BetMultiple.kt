package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * L'objet simple du multiple contient un objet cost et un pattern(tableau):
 */
@Serializable
data class BetMultiple(
    val cost: KNAmount,
    @SerialName("pattern")
    private val _pattern: List<Int> = listOf()
)
