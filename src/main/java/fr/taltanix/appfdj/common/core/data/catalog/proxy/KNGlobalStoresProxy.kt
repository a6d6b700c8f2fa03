/*
 * Groups three store entries, each defaulting to a fresh instance whose strings are empty.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNGlobalStoresProxy(
    val fdj: KNGlobalStoreProxy = KNGlobalStoreProxy(),
    val pspdv: KNGlobalStoreProxy = KNGlobalStoreProxy(),
    val psel: KNGlobalStoreProxy = KNGlobalStoreProxy(),
)
