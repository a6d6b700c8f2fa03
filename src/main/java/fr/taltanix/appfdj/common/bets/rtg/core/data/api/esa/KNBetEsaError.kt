package fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa

import kotlinx.serialization.Serializable

// L'api ESA a rejeté la demande du joueur.
@Serializable
data class KNBetEsaError(
    val status: String,
    val rejectReason: String,
    val gameName: String,
    val externalCode: String? = null,
    val externalMessage: String? = null
)
