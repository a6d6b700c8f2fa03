/*
 * Exception that carries only a message, visible only inside its module.
 */
package fr.taltanix.data.api.pega.captureResponse.exception

internal class PEGACaptureResponseException(
    message: String
) : Exception(message)
