/*
 * IllegalStateException subtype carrying only a message, with no extra state.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

class EmptyPageException(message: String) : IllegalStateException(message)
