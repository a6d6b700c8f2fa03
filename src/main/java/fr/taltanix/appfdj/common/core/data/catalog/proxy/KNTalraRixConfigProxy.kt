/*
 * Wraps a KNTalraRixApiProxy under api, built with empty defaults when omitted.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNTalraRixConfigProxy(
    val api: KNTalraRixApiProxy = KNTalraRixApiProxy()
)
