/*
 * Groups the four account settings; each one defaults to its own default instance, so constructing
 * it with no arguments gives a complete value.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAccountConfigProxy(
    val properties: KNAccountPropertiesProxy = KNAccountPropertiesProxy(),
    val webapp: KNAccountWebappProxy = KNAccountWebappProxy(),
    val feature: KNAccountFeatureProxy = KNAccountFeatureProxy(),
    val api: KNAccountApiProxy = KNAccountApiProxy()
)
