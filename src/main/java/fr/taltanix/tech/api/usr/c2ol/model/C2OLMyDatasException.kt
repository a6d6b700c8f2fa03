/*
 * Extends Exception directly, not RuntimeException, carrying only a message.
 */
package fr.taltanix.tech.api.usr.c2ol.model

class C2OLMyDatasException(message: String) : Exception(message)
