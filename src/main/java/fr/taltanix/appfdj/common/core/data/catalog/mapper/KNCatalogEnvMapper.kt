/*
 * Copies the environment sections of a KNCatalog into a KNEnvConfigProxy, with one sub-proxy per
 * section, which completeWithEnvAndDeviceConfig then reads to expand the domain and instantFactory
 * placeholders.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvFDJConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvIFConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvIllikoliveConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvLEIAConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvSTOConfigProxy

class KNCatalogEnvMapper: KNCatalogEnvMapperProtocol {
    /**
     * Each call builds a new proxy, and nothing is kept between catalogs.
     */
    override fun toCatalogEnvProxy(catalog: KNCatalog): KNEnvConfigProxy {
        return KNEnvConfigProxy(
                KNEnvFDJConfigProxy(catalog.fdj.domain, catalog.fdj.media),
                KNEnvSTOConfigProxy(catalog.sto.domain),
                KNEnvIllikoliveConfigProxy(catalog.illikoLive.domain, catalog.illikoLive.server),
                KNEnvIFConfigProxy(
                        catalog.instantFactory.domain,
                        catalog.instantFactory.lottery,
                        catalog.instantFactory.server,
                        catalog.instantFactory.code,
                        catalog.instantFactory.platform),
                KNEnvLEIAConfigProxy(
                        catalog.leia.domain,
                        catalog.leia.server,
                        catalog.leia.code,
                        catalog.leia.platform
                )
        )
    }
}
