/*
 * Holds a device's deviceId, label and mobileDeviceId as read-only properties.
 */
package crypto.enrollment

class DeviceInfo(
    val deviceId: String,
    val label: String,
    val mobileDeviceId: String,
)
