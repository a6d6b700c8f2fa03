/*
 * Holds a reply for one game, where status and gameName are required, draw dates default to an
 * empty list and the other fields default to null.
 */
package fr.taltanix.tech.api.telvefen.model.remote

import androidx.annotation.Keep

@Keep
data class TelveFenResponseRemote(
    val status: String,
    val gameName: String,
    val drawDatesISO8601: List<String> = emptyList(),
    val rejectReason: String? = null,
    val externalCode: String? = null,
    val externalMessage: String? = null,
    val uuid: String? = null
)
