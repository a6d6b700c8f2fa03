/*
 * Exception with no message or cause, identified only by its type.
 */
package fr.taltanix.data.api.pega.container.exception

class PEGAContainerNetworkException : Exception()
