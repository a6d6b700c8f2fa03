/*
 * Carries one required Boolean, access, read from a remote response.
 */
package fr.taltanix.tech.api.aldatra.model.remote

import androidx.annotation.Keep

@Keep
data class GeoRestrictionRemote(
    val access: Boolean
)
