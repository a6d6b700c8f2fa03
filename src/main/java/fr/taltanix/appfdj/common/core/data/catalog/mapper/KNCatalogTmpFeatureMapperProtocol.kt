/*
 * Declares how one KNCatalog is turned into separate proxy objects, with one method for each proxy
 * type. Most methods need only the catalog. The rules, webviews and services mappings also take
 * the environment and device-id config proxies, so a caller must build those two proxies before it
 * can request any of these three.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesAmigoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesEdmsProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesEumlProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesKenoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesLotoProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGeneralProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRulesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNServicesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNWebviewsProxy

/**
 * Temporary interface to map each feature on KNCatalog object to its associated KNCatalog[Feature]Proxy
 */
internal interface KNCatalogTmpFeatureMapperProtocol {
    /**
     * Takes only the catalog, like the next five mappers, so its result cannot depend on any proxy
     * the caller has already built.
     */
    fun toCatalogTmpFeatureAmigoProxy(catalog: KNCatalog): KNFeaturesAmigoProxy
    fun toCatalogTmpFeatureGeneralProxy(catalog: KNCatalog): KNGeneralProxy
    fun toCatalogTmpFeatureLotoProxy(catalog: KNCatalog): KNFeaturesLotoProxy
    fun toCatalogTmpFeatureEuroDreamsProxy(catalog: KNCatalog): KNFeaturesEdmsProxy
    fun toCatalogTmpFeatureEuromillionsProxy(catalog: KNCatalog): KNFeaturesEumlProxy
    fun toCatalogTmpFeatureKenoProxy(catalog: KNCatalog): KNFeaturesKenoProxy
    /**
     * Rules, webviews and services are each built from the catalog together with the environment
     * and device config proxies.
     */
    fun toCatalogTmpFeatureRulesProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNRulesProxy
    fun toCatalogTmpFeatureWebviewsProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNWebviewsProxy
    fun toCatalogTmpFeatureServicesProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNServicesProxy
    /**
     * Returns KNFeaturesProxy, unlike the per-game KNFeatures*Proxy types that the mappers above
     * return.
     */
    fun toCatalogTmpFeaturesProxy(catalog: KNCatalog): KNFeaturesProxy
}
