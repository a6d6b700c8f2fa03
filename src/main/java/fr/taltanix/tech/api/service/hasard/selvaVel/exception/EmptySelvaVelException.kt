/*
 * Unchecked IllegalStateException subtype that carries only a caller-supplied message.
 */
package fr.taltanix.tech.api.service.hasard.selvaVel.exception

class EmptySelvaVelException(message: String) : IllegalStateException(message)
