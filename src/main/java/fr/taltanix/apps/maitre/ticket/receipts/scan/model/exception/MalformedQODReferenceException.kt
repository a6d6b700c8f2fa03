/*
 * Exception for a QOD reference that does not match the expected pattern; its message names both.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception

class MalformedQODReferenceException(pattern: String, malformedReference: String) : Exception("QOD reference pattern must be $pattern but is $malformedReference")
