/*
 * Keeps an id, label and originalDeviceId as private read-only properties.
 */
package crypto.enrollment

class IdentityRecord(
    private val id: String,
    private val label: String,
    private val originalDeviceId: String,
)
