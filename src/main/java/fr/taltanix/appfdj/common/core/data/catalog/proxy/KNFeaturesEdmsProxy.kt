package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * E-DMS features configuration proxy.
 */
data class KNFeaturesEdmsProxy(
    private val isOnlinePdjEnabled: Boolean = false,
    private val isRetailPdjEnabled: Boolean = false,
    val isRaffleEnabled: Boolean = false,
)
