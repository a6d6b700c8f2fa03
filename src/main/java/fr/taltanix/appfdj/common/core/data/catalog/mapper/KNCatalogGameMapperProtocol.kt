package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGamesConfigProxy

/**
 * Games counterpart of [KNCatalogFeatureMapperProtocol]. A single call yields the games API URLs
 * and every per-game proxy inside one [KNGamesConfigProxy].
 */
interface KNCatalogGameMapperProtocol {
    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the games
     * catalog used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNGamesConfigProxy].
     */
    fun toCatalogGamesProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNGamesConfigProxy
}
