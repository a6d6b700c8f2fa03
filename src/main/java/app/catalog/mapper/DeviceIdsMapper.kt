/*
 * Converts the four device entries of a DeviceIdsConfigWrapper, for Android and iOS phones and
 * tablets, into a KNDeviceIdsConfigWrapper. Each entry passes through the same private helper.
 */
package app.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceIdsConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceIdsConfigWrapper
import app.betting.model.DeviceIdsConfig
import app.betting.model.DeviceIdsConfigWrapper

class DeviceIdsMapper {
    /**
     * Copies id, name, type and os unchanged.
     */
    private fun toDeviceIdsConfig(deviceIdsConfig: DeviceIdsConfig): KNDeviceIdsConfig {
        return KNDeviceIdsConfig(
            id = deviceIdsConfig.id,
            name = deviceIdsConfig.name,
            type = deviceIdsConfig.type,
            os = deviceIdsConfig.os
        )
    }

    /**
     * Each of the four slots maps to the target slot of the same name, so no entry can move to
     * another platform or form factor.
     */
    fun toDeviceIdsConfigWrapper(deviceIDsConfigWrapper: DeviceIdsConfigWrapper): KNDeviceIdsConfigWrapper {
        return KNDeviceIdsConfigWrapper(
            androidMobile = toDeviceIdsConfig(deviceIDsConfigWrapper.androidMobile),
            androidTablet = toDeviceIdsConfig(deviceIDsConfigWrapper.androidTablet),
            iosMobile = toDeviceIdsConfig(deviceIDsConfigWrapper.iosMobile),
            iosTablet = toDeviceIdsConfig(deviceIDsConfigWrapper.iosTablet)
        )
    }

}
