/*
 * Copies a DeviceInfo's two IDs into an IdentityRecord and uses its label as the deviceName.
 */
package app.ticket2

import crypto.enrollment.DeviceInfo
import crypto.enrollment.IdentityRecord

fun DeviceInfo.toIdentityRecord(): IdentityRecord {
    return IdentityRecord(
        deviceId = deviceId,
        mobileDeviceId = mobileDeviceId,
        deviceName = label
    )
}
