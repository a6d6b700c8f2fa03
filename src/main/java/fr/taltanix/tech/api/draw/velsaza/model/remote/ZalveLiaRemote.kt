/*
 * Carries only an id read from a remote payload.
 */
package fr.taltanix.tech.api.draw.velsaza.model.remote

import androidx.annotation.Keep

@Keep
data class ZalveLiaRemote(
    val id: String,
)
