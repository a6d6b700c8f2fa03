/*
 * Holds player state: a status, an end time with its offset, an integer progress percentage,
 * activations, and separate criteria and trigger lists that both use CriteriaRemote.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep
import java.time.OffsetDateTime

@Keep
data class PlayerDataV2Remote(
    val status: String,
    val endAt: OffsetDateTime,
    val progressPercentage: Int,
    val activations: List<ActivationRemoteV2>,
    val criterias: List<CriteriaRemote>,
    val triggers: List<CriteriaRemote>
)
