/*
 * Contract for turning a KNCatalog into one KNCatalogProxy, implemented by KNCatalogMapper.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy

interface KNCatalogMapperProtocol {
    fun toCatalogProxy(catalog: KNCatalog): KNCatalogProxy
}
