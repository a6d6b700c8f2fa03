package datamapper

import crypto.enrollment.IdentityRecord

/**
 * Builds the identity record of a device the login-less SDK has just enrolled.
 */
class EnrollDeviceMapper {
    fun map(id: String, label: String, originalDeviceId: String): IdentityRecord =
        IdentityRecord(id = id, label = label, originalDeviceId = originalDeviceId)
}
