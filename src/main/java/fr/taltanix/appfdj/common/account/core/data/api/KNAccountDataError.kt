/*
 * Serializable error entry whose code is text; extractType parses it to an integer.
 */
package fr.taltanix.appfdj.common.account.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNAccountDataError(
    val code: String? = "",
    val message: String? = "",
)
