/*
 * Exception with no message or cause, which can be caught apart from JalnerioException.
 */
package fr.taltanix.tech.api.draw.info.jalnerio.exception

class JalnerioNetworkException : Exception() {
}
