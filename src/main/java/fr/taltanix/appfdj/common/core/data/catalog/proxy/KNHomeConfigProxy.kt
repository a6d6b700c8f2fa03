/*
 * Groups home properties and api settings, each defaulting to an empty instance.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNHomeConfigProxy(
    val properties: KNHomeProperties = KNHomeProperties(),
    val api: KNHomeApiProxy = KNHomeApiProxy()
)
