package app.ticket2

import crypto.enrollment.DeviceInfo
import crypto.enrollment.IdentityRecord

/**
 * The identity of a device that is already enrolled, taken from its listing: no new keys are
 * generated for it.
 */
fun DeviceInfo.toSnapshotWithoutKeyGeneration(): IdentityRecord = IdentityRecord(
    id = deviceId,
    label = label,
    originalDeviceId = mobileDeviceId,
)
