package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Illikolive configuration data proxy.
 */
data class KNEnvIllikoliveConfigProxy(
    val domain: String = "",
    private val server: String = "",
)
