/*
 * Checked exception that passes an optional message and cause to Exception, both null by default.
 */
package fr.taltanix.domain.bet.validation.model

class BetsPackCreationException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
