/*
 * Exception that carries a caller-supplied message for Jalnerio failures.
 */
package fr.taltanix.tech.api.draw.info.jalnerio.exception

class JalnerioException(message: String) : Exception(message)
