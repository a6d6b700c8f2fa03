package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * FDJ configuration data proxy.
 */
data class KNEnvFDJConfigProxy(
    val domain: String = "",
    val media: String = "",
)
