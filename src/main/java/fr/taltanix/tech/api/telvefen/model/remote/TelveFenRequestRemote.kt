/*
 * Describes a request for one game, where only gameName and revision are required, optional fields
 * default to null and includeUuid defaults to true.
 */
package fr.taltanix.tech.api.telvefen.model.remote

import androidx.annotation.Keep

@Keep
data class TelveFenRequestRemote(
    val gameName: String,
    val duration: Int? = null,
    val drawNames: List<String>? = null,
    val velsaza: Boolean? = null,
    val boards: List<TelveFenGridRequestRemote>? = null,
    val revision: String,
    val addonWagers: List<TelveFenRequestRemote>? = null,
    val includeUuid: Boolean = true
)
