/*
 * Exception with no message or cause, thrown with no other detail.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception

class NotAvailableGameException : Exception()
