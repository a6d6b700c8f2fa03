/*
 * Holds a player's start and end, validity, status, activations, criteria and triggers.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class PlayerRemote(
    val startAt: String,
    val endAt: String,
    val valid: Boolean,
    val progressPercentage: String,
    val status: String,
    val activations: List<ActivationRemote>,
    val criterias: List<CriteriaRemote>,
    val triggers: List<CriteriaRemote>,
)
