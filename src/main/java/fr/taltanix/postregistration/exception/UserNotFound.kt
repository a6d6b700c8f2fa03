/*
 * Exception type that carries an optional underlying cause.
 */
package fr.taltanix.postregistration.exception

class UserNotFound(
    cause: Throwable? = null,
) : Exception(cause)
