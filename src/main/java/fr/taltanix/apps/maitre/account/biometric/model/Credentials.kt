/*
 * Serializable sign-in data; the birth date is optional and defaults to null.
 */
package fr.taltanix.apps.maitre.account.biometric.model

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    val login: String,
    val password: String,
    val birthDate: String? = null
)
