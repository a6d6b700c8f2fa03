package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * LEIA configuration data proxy.
 */
data class KNEnvLEIAConfigProxy(
    val domain: String = "",
    private val server: String = "",
    private val code: String = "",
    private val platform: String = "",
)
