/*
 * Serializable parameter bundle whose fields are private, so only the generated serializer reads
 * them.
 */
package fr.taltanix.apps.maitre.account.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginParameters(
    private val mustForceAuthentication : Boolean = true,
    private val registrationRetailerId : String?,
    private val promotionCodeId: String?
)
