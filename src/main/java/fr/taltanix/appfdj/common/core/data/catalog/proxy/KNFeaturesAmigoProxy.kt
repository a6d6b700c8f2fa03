package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Amigo features configuration proxy.
 */
data class KNFeaturesAmigoProxy(
    private val isResultEnabled: Boolean = false,
    private val isRetailPdjEnabled: Boolean = false,
)
