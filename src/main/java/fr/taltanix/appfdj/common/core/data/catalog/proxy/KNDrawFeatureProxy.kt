package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Features draw relative configuration proxy.
 */
data class KNDrawFeatureProxy(
    private val result: KNDrawResultFeatureProxy = KNDrawResultFeatureProxy(),
)
