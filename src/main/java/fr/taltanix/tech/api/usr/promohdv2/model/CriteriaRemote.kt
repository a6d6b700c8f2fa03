/*
 * Describes a criterion with an optional display name, a required data type and a status.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class CriteriaRemote(
    val displayName: String?,
    val dataType: String,
    val status: String
)
