/*
 * Holds one store string per platform, both defaulting to empty.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNGlobalStoreProxy(
    val android: String = "",
    val ios: String = "",
)
