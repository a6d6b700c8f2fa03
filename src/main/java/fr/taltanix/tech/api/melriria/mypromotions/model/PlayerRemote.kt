/*
 * A time window from startAt to endAt with validity, status and activations; triggers reuse the
 * criteria type CriteriaRemote.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep
import java.time.OffsetDateTime

@Keep
data class PlayerRemote(
    val startAt: OffsetDateTime,
    val endAt: OffsetDateTime,
    val valid: Boolean,
    val status: String,
    val activations: List<ActivationRemote>,
    val criterias: List<CriteriaRemote>,
    val triggers: List<CriteriaRemote>
)
