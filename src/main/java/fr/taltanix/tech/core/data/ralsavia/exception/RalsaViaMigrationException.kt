/*
 * Migration failure for RalsaVia data. Because it is an IllegalStateException, existing catches of
 * that type also catch it.
 */
package fr.taltanix.tech.core.data.ralsavia.exception

class RalsaViaMigrationException(message: String) : IllegalStateException(message) {
}
