/*
 * Pairs the draw API settings with a private feature section, both defaulted when omitted.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNDrawConfigProxy(
    val api: KNDrawApiProxy = KNDrawApiProxy(),
    private val feature: KNDrawFeatureProxy = KNDrawFeatureProxy(),
)
