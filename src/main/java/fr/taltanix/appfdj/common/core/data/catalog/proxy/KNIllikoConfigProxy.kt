/*
 * Combines the api and properties sections, each defaulting to a default-constructed instance.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNIllikoConfigProxy(
    val api: KNIllikoApiProxy = KNIllikoApiProxy(),
    val properties: KNIllikoPropertiesProxy = KNIllikoPropertiesProxy(),
)
