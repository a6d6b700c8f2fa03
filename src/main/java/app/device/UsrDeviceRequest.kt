package app.device

// ---------- Device enroll request ----------

data class UsrDeviceRequest(
    val device: DeviceIdentity,
    val algorithm: String,
)
