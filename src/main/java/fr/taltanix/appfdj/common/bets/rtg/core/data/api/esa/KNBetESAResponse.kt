package fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa

import kotlinx.serialization.Serializable

// Réponse de l'API ESA. Elle sera soit acceptée soit refusée et contiendra le prix de la mise (prise de paris)
@Serializable
data class KNBetESAResponse(
    val status: String,
    val rejectReason: String? = null,
    val price: Long,
    val valid: List<String>? = null,
    val uuid: String? = null,
    val drawDatesISO8601: List<String> = emptyList()
)
