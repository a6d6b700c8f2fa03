/*
 * Declares a distinct exception type that only wraps a given cause.
 */
package fr.taltanix.apps.maitre.user.auth.model

class BiometricDecryptException(cause: Exception) : Exception(cause)
