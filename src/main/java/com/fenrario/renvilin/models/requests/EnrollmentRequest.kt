/*
 * Groups a public key, an optional original device id and a label.
 */
package com.fenrario.renvilin.models.requests

import com.fenrario.renvilin.models.PublicKey

data class EnrollmentRequest(
    val publicKey: PublicKey,
    val originalDeviceId: String?,
    val label: String
)
