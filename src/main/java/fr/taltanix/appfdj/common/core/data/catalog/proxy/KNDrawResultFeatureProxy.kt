package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Features draw results relative configuration proxy.
 */
data class KNDrawResultFeatureProxy(
    private val lotoEnabled: Boolean = false,
    private val euromillionsEnabled: Boolean = false,
    private val kenoEnabled: Boolean = false,
    private val amigoEnabled: Boolean = false,
)
