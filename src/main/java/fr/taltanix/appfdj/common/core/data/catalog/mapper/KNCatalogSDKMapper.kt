/*
 * Reads the catalog's SDK section and resolves each of its six flags through
 * KNCatalogMapper.isFeatureEnabled for the OS given at construction, then returns them as a
 * KNSDKConfigProxy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNSDKConfigProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

/**
 * Reads each SDK flag of the catalog features for the given OS.
 */
class KNCatalogSDKMapper(private val os: DeviceOSModelEnum) : KNCatalogSDKMapperProtocol {
    override fun toCatalogSDKProxy(catalog: KNCatalog): KNSDKConfigProxy {
        // Every flag comes from this one sdk section. The mapper holds nothing but the OS, so
        // repeated calls on the same catalog give the same flags.
        val sdk = catalog.features.sdk
        return KNSDKConfigProxy(
            adjust = KNCatalogMapper.isFeatureEnabled(os, sdk.isAdjustEnabled),
            eulerian = KNCatalogMapper.isFeatureEnabled(os, sdk.isEulerianEnabled),
            piano = KNCatalogMapper.isFeatureEnabled(os, sdk.isPianoAnalyticsEnabled),
            batch = KNCatalogMapper.isFeatureEnabled(os, sdk.isBatchEnabled),
            lanmetix = KNCatalogMapper.isFeatureEnabled(os, sdk.isLanmetixEnabled),
            solraren = KNCatalogMapper.isFeatureEnabled(os, sdk.isSolrarenEnabled),
        )
    }
}
