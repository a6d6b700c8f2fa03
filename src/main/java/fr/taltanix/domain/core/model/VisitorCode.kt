/*
 * Data class of a string value and a Long expiration date, serializable with
 * kotlinx.serialization.
 */
package fr.taltanix.domain.core.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorCode(
    val value: String,
    val expirationDate: Long,
)
