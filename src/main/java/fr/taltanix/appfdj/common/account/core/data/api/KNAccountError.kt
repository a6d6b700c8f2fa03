/*
 * Serializable error body; extractType and message read only its first data entry.
 */
package fr.taltanix.appfdj.common.account.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNAccountError(
    private val status: String? = "",
    val data: List<KNAccountDataError>? = null
)
