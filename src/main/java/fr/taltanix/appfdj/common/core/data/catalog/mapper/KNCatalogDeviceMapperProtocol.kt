/*
 * Contract for turning a KNCatalog into the device proxy used to fill device placeholders.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy

interface KNCatalogDeviceMapperProtocol {
    fun toCatalogDeviceProxy(catalog: KNCatalog): KNDeviceIdConfigProxy
}
