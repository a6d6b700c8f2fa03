/*
 * Builds the app's global configuration for one device OS from a fetched KNCatalog.
 * toCatalogGlobalProxy is the entry point: properties come from the catalog alone, services
 * combine catalog endpoints with the environment and device-id configs, and store links are built
 * inline. Missing strings become empty strings and missing domain lists become empty lists, so
 * most text and list fields of the result are non-null even when the catalog omits them. The only
 * state is os, so one instance can map any number of catalogs.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalPropertiesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalServicesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalStoreProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalStoresProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

/**
 * os is fixed for the instance and is read only when resolving feature flags such as
 * isDrawInfoEnabled.
 */
class KNCatalogGlobalMapper(private val os: DeviceOSModelEnum) :
    KNCatalogGlobalMapperProtocol {

    // Private

    private fun generateGlobalConfigProperties(catalog: KNCatalog): KNGlobalPropertiesProxy {
        // Each missing contact field becomes an empty string; a catalog with no
        // serviceClientPhoneNumber yields serviceClientPhoneNumber = "" in the proxy.
        val serviceClientPhoneNumber =
            catalog.general.serviceClientPhoneNumber ?: ""
        val serviceDrawTVPhoneNumber =
            catalog.general.serviceDrawTVPhoneNumber ?: ""
        val mailMonTicketPourParis =
            catalog.general.mailMonTicketPourParis ?: ""
        // Null domain lists become empty lists; internal and external lists stay separate and go
        // to distinct proxy fields.
        val internalWebviewDomains =
            catalog.webviews.internalDomains ?: listOf<String>()
        val externalWebviewDomains =
            catalog.webviews.externalDomains ?: listOf<String>()
        // isDrawInfoEnabled is resolved for os. The fdj domain is passed through with no
        // default.
        return KNGlobalPropertiesProxy(
            serviceClientPhoneNumber = serviceClientPhoneNumber,
            serviceDrawTVPhoneNumber = serviceDrawTVPhoneNumber,
            mailMonTicketPourParis = mailMonTicketPourParis,
            internalDomains = internalWebviewDomains,
            domain = catalog.fdj.domain,
            isDrawInfoEnabled = KNCatalogMapper.isFeatureEnabled(
                os,
                catalog.features.global.isDrawInfoEnabled
            ),
            externalDomains = externalWebviewDomains
        )
    }

    /**
     * All eight endpoints are passed the same envConfig and deviceConfig, so they resolve against
     * one environment and one device id.
     */
    private fun generateGlobalConfigServices(catalog: KNCatalog, envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): KNGlobalServicesProxy {
        // If catalog.services.game is null, the safe call yields null and
        // completeWithEnvAndDeviceConfig still runs on that null, so the extension takes a
        // nullable receiver and the game entries are still produced.
        return KNGlobalServicesProxy(
            getGamesBingoIDPreview = catalog.services.game?.bingoIDPreview.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            getGamesDetails = catalog.services.game?.details.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            mrcd = catalog.services.mrcd.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            datamatrix = catalog.services.datamatrix.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            webAppQod = catalog.webviews.webAppQod.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            webappQvgdm = catalog.webviews.webappQvgdm.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            webAppApoal = catalog.webviews.webappApoal.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            ),
            webAppDc = catalog.webviews.webappDc.completeWithEnvAndDeviceConfig(
                envConfig,
                deviceConfig
            )
        )
    }

    /**
     * envConfig and deviceConfig feed only the services part; properties and stores depend on
     * catalog and os alone.
     */
    override fun toCatalogGlobalProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNGlobalConfigProxy {
        // A missing android or ios link becomes an empty string, so a catalog without
        // stores.psel.ios still gives a psel entry with ios = "".
        return KNGlobalConfigProxy(
            properties = generateGlobalConfigProperties(catalog),
            services = generateGlobalConfigServices(catalog, envConfig, deviceConfig),
            stores = KNGlobalStoresProxy(
                fdj = KNGlobalStoreProxy(
                    android = catalog.stores.fdj.android
                        ?: "",
                    ios = catalog.stores.fdj.ios
                        ?: ""
                ),
                pspdv = KNGlobalStoreProxy(
                    android = catalog.stores.pspdv.android
                        ?: "",
                    ios = catalog.stores.pspdv.ios
                        ?: ""
                ),
                psel = KNGlobalStoreProxy(
                    android = catalog.stores.psel.android
                        ?: "",
                    ios = catalog.stores.psel.ios
                        ?: ""
                )
            )
        )
    }

}
