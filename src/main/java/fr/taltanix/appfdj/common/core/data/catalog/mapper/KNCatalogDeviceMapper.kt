/*
 * Picks the device identity block of a KNCatalog that matches the OS and form factor fixed at
 * construction, and copies it into a KNDeviceIdConfigProxy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum

class KNCatalogDeviceMapper(private val os: DeviceOSModelEnum, private val mobile: Boolean): KNCatalogDeviceMapperProtocol {
    override fun toCatalogDeviceProxy(catalog: KNCatalog): KNDeviceIdConfigProxy {
        // The when has no else branch, so a new DeviceOSModelEnum constant will not compile until
        // it gets a branch here; mobile false selects the tablet entry.
        return when (os) {
            DeviceOSModelEnum.ANDROID -> {
                if (mobile) {
                    // Fields are passed by position as id, name, type, os, so this order must
                    // match the proxy constructor.
                    KNDeviceIdConfigProxy(catalog.device.androidMobile.id, catalog.device.androidMobile.name, catalog.device.androidMobile.type, catalog.device.androidMobile.os)
                } else {
                    KNDeviceIdConfigProxy(catalog.device.androidTablet.id, catalog.device.androidTablet.name, catalog.device.androidTablet.type, catalog.device.androidTablet.os)
                }
            }
            DeviceOSModelEnum.IOS -> {
                if (mobile) {
                    KNDeviceIdConfigProxy(catalog.device.iosMobile.id, catalog.device.iosMobile.name, catalog.device.iosMobile.type, catalog.device.iosMobile.os)
                } else {
                    KNDeviceIdConfigProxy(catalog.device.iosTablet.id, catalog.device.iosTablet.name, catalog.device.iosTablet.type, catalog.device.iosTablet.os)
                }
            }
        }
    }
}
