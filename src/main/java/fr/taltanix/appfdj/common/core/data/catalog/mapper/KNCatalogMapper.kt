/*
 * Builds one KNCatalogProxy from a KNCatalog by handing the catalog to nine injected sub-mappers
 * and gathering their results. The device and environment proxies are built first and passed as
 * context to the global, feature, games and some tmp-feature mappers. The SDK, store, mentions and
 * remaining tmp-feature mappers read only the catalog. A companion helper picks the per-OS flag
 * out of a device boolean config.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceConfigBool
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Each sub-mapper is a Kodein instance() delegate, so it is resolved from the DI container lazily
 * on first access rather than when this mapper is built.
 */
class KNCatalogMapper(override val di: DI): KNCatalogMapperProtocol, DIAware {

    // Mappers
    private val catalogDeviceMapper: KNCatalogDeviceMapperProtocol by instance()
    private val catalogEnvMapper: KNCatalogEnvMapperProtocol by instance()
    private val catalogGlobalMapper: KNCatalogGlobalMapperProtocol by instance()
    private val catalogFeatureMapper: KNCatalogFeatureMapperProtocol by instance()
    private val catalogTmpFeatureMapper: KNCatalogTmpFeatureMapperProtocol by instance()
    private val catalogGameMapper: KNCatalogGameMapperProtocol by instance()
    private val catalogMentionsMapper: KNCatalogMentionsMapperProtocol by instance()
    private val catalogSDKMapper: KNCatalogSDKMapperProtocol by instance()
    private val catalogStoreMapper: KNCatalogStoreMapperProtocol by instance()

    /**
     * Device and env proxies must come first because they are inputs to most later calls, while
     * mentions is mapped from catalog.mentions alone. No value is cached, so every call rebuilds
     * the whole proxy tree.
     */
    override fun toCatalogProxy(catalog: KNCatalog): KNCatalogProxy {
        // Device
        val deviceProxy = catalogDeviceMapper.toCatalogDeviceProxy(catalog)
        // Env
        val envProxy = catalogEnvMapper.toCatalogEnvProxy(catalog)
        // Simple configurations
        val globalProxy = catalogGlobalMapper.toCatalogGlobalProxy(
            catalog,
            envProxy,
            deviceProxy
        )
        // The same feature mapper yields six separate proxies (bet, MRCD, bingo, draw, account,
        // illiko), each given the same env and device context.
        val betProxy = catalogFeatureMapper.toCatalogBetProxy(catalog, envProxy, deviceProxy)
        val mrcdProxy = catalogFeatureMapper.toCatalogMRCDProxy(catalog, envProxy, deviceProxy)
        val bingoProxy = catalogFeatureMapper.toCatalogBingoProxy(catalog, envProxy, deviceProxy)
        val drawProxy = catalogFeatureMapper.toCatalogDrawProxy(catalog, envProxy, deviceProxy)
        val accountProxy = catalogFeatureMapper.toCatalogAccountProxy(catalog, envProxy, deviceProxy)
        val illikoProxy = catalogFeatureMapper.toCatalogIllikoProxy(catalog, envProxy, deviceProxy)
        // SDK and store proxies depend on the catalog only and ignore env and device.
        val sdkProxy = catalogSDKMapper.toCatalogSDKProxy(catalog)
        val storesProxy = catalogStoreMapper.toCatalogStoreProxy(catalog)
        // Features
        val featuresProxy = catalogTmpFeatureMapper.toCatalogTmpFeaturesProxy(catalog)
        val featuresLotoProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureLotoProxy(catalog)
        val featuresEuromillionsProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureEuromillionsProxy(catalog)
        val featuresEuroDreamsProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureEuroDreamsProxy(catalog)
        val featuresKenoProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureKenoProxy(catalog)
        val featuresAmigoProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureAmigoProxy(catalog)
        // Unlike the game-specific tmp features above, webviews, rules and services also take the
        // env and device proxies.
        val webviewsProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureWebviewsProxy(catalog, envProxy, deviceProxy)
        val rulesProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureRulesProxy(catalog, envProxy, deviceProxy)
        val servicesProxy = catalogTmpFeatureMapper.toCatalogTmpFeatureServicesProxy(catalog, envProxy, deviceProxy)
        val generalProxy =  catalogTmpFeatureMapper.toCatalogTmpFeatureGeneralProxy(catalog)
        // Games
        val gamesProxy = catalogGameMapper.toCatalogGamesProxy(catalog, envProxy, deviceProxy)
        // Mentions
        val mentionsProxy = catalogMentionsMapper.toCatalogMentionsProxy(catalog.mentions)

        // Local and parameter names differ: Euromillions fills tmpFeaturesEuml and EuroDreams
        // fills tmpFeaturesEdms.
        return KNCatalogProxy(
            global = globalProxy,
            draw = drawProxy,
            bet = betProxy,
            mrcd = mrcdProxy,
            account = accountProxy,
            illiko = illikoProxy,
            games = gamesProxy,
            bingo = bingoProxy,
            sdk = sdkProxy,
            stores = storesProxy,
            tmpFeatures = featuresProxy,
            tmpFeaturesLoto = featuresLotoProxy,
            tmpFeaturesEuml = featuresEuromillionsProxy,
            tmpFeaturesEdms = featuresEuroDreamsProxy,
            tmpFeaturesKeno = featuresKenoProxy,
            tmpFeaturesAmigo = featuresAmigoProxy,
            tmpGeneral = generalProxy,
            tmpRules = rulesProxy,
            tmpServices = servicesProxy,
            tmpWebviews = webviewsProxy,
            envConfig = envProxy,
            mentions = mentionsProxy,
        )

    }

    /**
     * isFeatureEnabled is static, so callers can use it without a mapper or DI container.
     */
    companion object{

        /**
         * Returns true if the feature is enabled for the given OS, based on the KNDeviceConfigBool.
         */
        fun isFeatureEnabled(os: DeviceOSModelEnum, deviceConfig: KNDeviceConfigBool): Boolean = when(os){
            // The when is an expression with no else branch, so it must cover every
            // DeviceOSModelEnum value; adding an OS value forces a new branch here. Example:
            // ANDROID with android=true and ios=false returns true, while IOS with the same config
            // returns false.
            DeviceOSModelEnum.ANDROID -> deviceConfig.android
            DeviceOSModelEnum.IOS -> deviceConfig.ios
        }

    }
}
