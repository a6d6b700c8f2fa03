/*
 * Exception whose message carries the receipt reference judged invalid.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception

class MalformedReceiptReferenceException(malformedReference: String) : Exception("Receipt is invalid with reference : $malformedReference")
