package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * STO configuration data proxy.
 */
data class KNEnvSTOConfigProxy(
    val domain: String = "",
)
