package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNAccountConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNBingoConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNIllikoConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMRCDConfigProxy

/**
 * Contract for turning one [KNCatalog] into the configuration proxies of each feature area:
 * account, bet, bingo, draw, Illiko and MRCD. Every method takes the same three inputs, so a
 * caller that holds one catalog, one environment configuration and one device configuration can
 * build all six proxies from them. URLs and URIs in the catalog are completed from the environment
 * and device configurations, which means a proxy depends on all three inputs, not on the catalog
 * alone. Per-game configuration is mapped separately, by [KNCatalogGameMapperProtocol].
 */
interface KNCatalogFeatureMapperProtocol {
    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the game account
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNAccountConfigProxy].
     */
    fun toCatalogAccountProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNAccountConfigProxy

    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the betting
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNBetConfigProxy].
     */
    fun toCatalogBetProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNBetConfigProxy

    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the bingo
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNBingoConfigProxy].
     */
    fun toCatalogBingoProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNBingoConfigProxy

    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the draw
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNDrawConfigProxy].
     */
    fun toCatalogDrawProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNDrawConfigProxy

    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the Illiko
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNIllikoConfigProxy].
     */
    fun toCatalogIllikoProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNIllikoConfigProxy

    /**
     * Maps an intermediate [KNCatalog] to the proxy object representing the MRCD
     * configuration used in the application.
     *
     * @param catalog The source catalog.
     * @param envConfig The environment-specific configuration needed to complete all URLs and URIs.
     * @param deviceConfig The device-specific configuration used to complete all URLs and URIs.
     * @return The corresponding [KNMRCDConfigProxy].
     */
    fun toCatalogMRCDProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNMRCDConfigProxy
}
