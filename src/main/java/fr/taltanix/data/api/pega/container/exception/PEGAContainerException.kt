/*
 * Exception that passes a caller-supplied message straight to the base Exception.
 */
package fr.taltanix.data.api.pega.container.exception

class PEGAContainerException(message: String) : Exception(message)
