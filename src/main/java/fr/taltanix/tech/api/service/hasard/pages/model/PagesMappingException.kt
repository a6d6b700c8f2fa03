/*
 * Carries a message as an IllegalStateException, so catching that type also catches this one.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

class PagesMappingException(message: String) : IllegalStateException(message)
