package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Instants factory configuration data proxy.
 */
data class KNEnvIFConfigProxy(
    val domain: String = "",
    val lottery: String = "",
    val server: String = "",
    val code: String = "",
    val platform: String = "",
)
