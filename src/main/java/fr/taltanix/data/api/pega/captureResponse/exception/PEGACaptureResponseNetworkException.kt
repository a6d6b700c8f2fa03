/*
 * Exception with neither message nor cause, told apart only by its type.
 */
package fr.taltanix.data.api.pega.captureResponse.exception

class PEGACaptureResponseNetworkException : Exception()
