/*
 * Exception subclass that carries only a message and no cause.
 */
package fr.taltanix.tech.api.usr.limits.model.remote

class LimitException(message: String) : Exception(message)
