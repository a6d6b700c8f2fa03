/*
 * Declares the contract for turning a KNCatalog plus environment and device-id configs into a
 * KNGlobalConfigProxy, letting callers depend on it rather than on KNCatalogGlobalMapper.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalConfigProxy

interface KNCatalogGlobalMapperProtocol {

    fun toCatalogGlobalProxy(
        catalog: KNCatalog,
        envConfig: KNEnvConfigProxy,
        deviceConfig: KNDeviceIdConfigProxy
    ): KNGlobalConfigProxy

}
