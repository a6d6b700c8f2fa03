/*
 * Contract for extracting a KNCatalog's environment sections into the KNEnvConfigProxy used for
 * placeholder expansion.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy

interface KNCatalogEnvMapperProtocol {
    fun toCatalogEnvProxy(catalog: KNCatalog): KNEnvConfigProxy
}
