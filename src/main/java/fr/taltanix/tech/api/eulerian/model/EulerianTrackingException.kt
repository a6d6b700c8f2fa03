/*
 * Plain Exception subclass that carries only a message and adds no fields or behavior.
 */
package fr.taltanix.tech.api.eulerian.model

class EulerianTrackingException(message: String) : Exception(message)
