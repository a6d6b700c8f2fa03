/*
 * Groups three per-store OS settings objects, each defaulting to its own fresh
 * KNStoreOsConfigProxy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNStoresConfigProxy(
    val fdj: KNStoreOsConfigProxy = KNStoreOsConfigProxy(),
    val pspdv: KNStoreOsConfigProxy = KNStoreOsConfigProxy(),
    val psel: KNStoreOsConfigProxy = KNStoreOsConfigProxy(),
)
