/*
 * Serializable pair of optional ids, both public, with no default values.
 */
package fr.taltanix.apps.maitre.account.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class SignUpParameters(
    val registrationRetailerId : String?,
    val promotionCodeId: String?
)
