package datamapper

import com.fenrario.renvilin.models.DeviceItem
import crypto.enrollment.DeviceInfo

/**
 * Maps the enrolled devices listed by the login-less SDK, keeping their order.
 */
class GetDevicesMapper {
    fun map(devices: Array<DeviceItem>): Array<DeviceInfo> = devices.map {
        DeviceInfo(deviceId = it.deviceId, label = it.label, mobileDeviceId = it.mobileDeviceId)
    }.toTypedArray()
}
