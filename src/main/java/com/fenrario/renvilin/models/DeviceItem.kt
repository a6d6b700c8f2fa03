/*
 * Device entry holding a deviceId, a label and a mobileDeviceId.
 */
package com.fenrario.renvilin.models

data class DeviceItem (
    val deviceId: String,
    val label: String,
    val mobileDeviceId: String,
)
