/*
 * Device record with its id, an originalDeviceId and a display label.
 */
package com.fenrario.renvilin.models

data class Device(
    val id: String,
    val originalDeviceId: String,
    val label: String,
)
