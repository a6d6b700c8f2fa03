/*
 * Serializable login bundle; its fields are private, so Kotlin callers can only build it while the
 * generated serializer reads them.
 */
package fr.taltanix.apps.maitre.account.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginWithCredentialsParameters(
    private val email: String,
    private val password: String,
    private val birthDateIso: String?,
    private val registrationRetailerId: String?,
    private val promotionCodeId: String?,
)
