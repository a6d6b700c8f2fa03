/*
 * Checked exception that carries only a message and no underlying cause.
 */
package fr.taltanix.apps.maitre.account.auth.model

class ReplayTokenException(message: String) : Exception(message)
