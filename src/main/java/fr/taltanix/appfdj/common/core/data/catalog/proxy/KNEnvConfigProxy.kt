package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Environments configuration proxy.
 */
data class KNEnvConfigProxy(
    val fdj: KNEnvFDJConfigProxy = KNEnvFDJConfigProxy(),
    val sto: KNEnvSTOConfigProxy = KNEnvSTOConfigProxy(),
    val illikoLive: KNEnvIllikoliveConfigProxy = KNEnvIllikoliveConfigProxy(),
    val instantFactory: KNEnvIFConfigProxy = KNEnvIFConfigProxy(),
    val leia: KNEnvLEIAConfigProxy = KNEnvLEIAConfigProxy(),
)
